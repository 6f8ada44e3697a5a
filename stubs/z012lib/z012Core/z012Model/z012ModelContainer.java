// 替身：z012 运行时的模型容器，保存注册的全局模块
package z012lib.z012Core.z012Model;

import java.util.ArrayList;
import java.util.List;

public class z012ModelContainer {
	public static final z012ModelContainer Instance = new z012ModelContainer();
	public final List<Object> Models = new ArrayList<Object>();

	public void RegisterModel(Object _model) {
		Models.add(_model);
	}
}
