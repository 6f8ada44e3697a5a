// 替身：z012 运行时的 Application
package z012lib.z012RunTime;

import android.app.Application;

public class z012AndroidApplication extends Application {
	public boolean mHasNavigationBar = true;
}
