/*
 * Decides at launch whether to forward to BillerActivity or to start the applet runtime. It
 * forwards only when the "login_type" preferences hold type "1" and a non-empty pushParameter;
 * after forwarding it resets the type and finishes. Otherwise it shows the layout, resumes push
 * work, adjusts the navigation bar and calls init. init prepares the directories and the runtime
 * environment, then runs an AsyncTask: it refreshes the bundled app data in the background and
 * starts the root applet on the UI thread.
 */
package com.z012.single;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.android.pushservice.PushManager;
import com.networkbench.agent.impl.NBSAppAgent;
import com.z012.single.actvity.BillerActivity;
import com.z012.single.actvity.Test1Activity;
import com.z012.single.actvity.Test2Activity;
import com.z012.single.actvity.Test3Activity;
import com.z012.single.actvity.Test4Activity;
import com.z012.single.actvity.Test5Activity;
import com.z012.single.actvity.Test6Activity;
import com.z012.single.actvity.Test7Activity;
import com.z012.single.actvity.Test8Activity;
import com.z012.single.citynews.z012CityNews;
import com.z012.single.cobub.z012Cobub;
import com.z012.single.util.FileUtils;
import com.z012.single.util.MessageBox;
import com.z012.single.z012v3.service.MyLocation;
import com.z012.single.z012v3.z012OpenV3Page;

import java.util.LinkedList;

import z012lib.z012Core.z012Model.z012Ext.z012Baidu.z012Push.Utils;
import z012lib.z012Core.z012Model.z012InvokeResult;
import z012lib.z012Core.z012Model.z012ModelContainer;
import z012lib.z012Core.z012Model.z012ModelDefine.z012Application;
import z012lib.z012RunTime.z012AndroidApplication;
import z012lib.z012RunTime.z012External.z012RunTimeInterfacecs;
import z012lib.z012RunTime.z012RunTimeEnv;
import z012lib.z012Tools.z012IO;
import z012lib.z012Tools.z012MyAndoridTools;

@SuppressLint("NewApi")
public class MainActivity extends Activity {
    private View decorView;
    /**
     * Passed to StartRootApplet as the root applet's name.
     */
    private String _appName = "app"; // 应用名称
	private String EnvironmentRoot;
	/**
	 * Set only on the normal startup path, never when the launch is forwarded to BillerActivity.
	 */
	public static MainActivity instance = null;
    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Static, so it survives activity recreation within the same process; cleared after the first
     * registration so the three global models are registered only once.
     */
    public static boolean needRegisterModels = true;
    private z012AndroidApplication mApp;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		SharedPreferences sp = getSharedPreferences("login_type", Context.MODE_PRIVATE);
		String type = sp.getString("type", "0");
		String parameter = sp.getString("pushParameter", "");
		// Both conditions must hold: type "1" with an empty pushParameter falls through to normal
		// startup.
		if (!TextUtils.isEmpty(type) && type.equals("1") && !TextUtils.isEmpty(parameter)) {
			Intent intent = new Intent(getApplicationContext(),BillerActivity.class);
			intent.putExtra("pushParameter", parameter);
			// NEW_TASK is required because the activity is started from the application context
			// rather than from this Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getApplicationContext().startActivity(intent);
			SharedPreferences.Editor edit = sp.edit();
			// Resetting type to "0" makes the forward one-shot, so the next launch takes the
			// normal path; pushParameter is left in place. commit writes synchronously before
			// finish.
			edit.putString("type", "0");
			edit.commit();
			finish();
		} else {

			// The layout is resolved by name against the running package instead of through a
			// generated R constant.
			int layoutId = getResources().getIdentifier("activity_main", "layout", getPackageName());
			setContentView(layoutId);
			mApp = (z012AndroidApplication) getApplication();
			instance = this;
            if (!Utils.hasBind(this)&& PushManager.isPushEnabled(this)) {
                // Push: 恢复推送的状态，例如：静止状态、解绑状态
                PushManager.resumeWork(this);
            }
            setVirtualNavigationBar();
			// A failure in init is only printed, and startup still goes on to the agent and the
			// service.
			try {
				init();
			} catch (Exception e) {
				e.printStackTrace();
			}
			initNBSAppAgent();
			// setPackage makes the service intent explicit to this package.
			startService(new Intent("com.z012.single.cobub.CobubService").setPackage(getPackageName()));
		}
	}
	
	private void initNBSAppAgent() {
		NBSAppAgent.setLicenseKey("YOUR_NBS_LICENSE_KEY").withLocationServiceEnabled(true).start(this);
	}

	/**
	 * Builds three roots from the "appid" string resource: sources under the internal files dir,
	 * data under the app-specific external podcasts dir, and logs under the shared external
	 * storage root. With appid "abc", sources go to <filesDir>/abc/z012src. The directories are
	 * created before InitEnvironment receives them. The method returns before the asynchronous
	 * load finishes.
	 */
	private void init() throws Exception {
		// ------------配置读写目录--------------
		int root_path_id = getResources().getIdentifier("appid", "string", getPackageName());
		EnvironmentRoot = getFilesDir().getAbsolutePath() + "/"+ getString(root_path_id);

		// getExternalFilesDir returns null when external storage is unavailable; the resulting
		// exception leaves init and is caught in onCreate.
		String dataRootPath = getExternalFilesDir(Environment.DIRECTORY_PODCASTS).getAbsolutePath() + "/"+ getString(root_path_id)+ "/z012data";
		String logRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"+getString(root_path_id) + "/z012log";

		// 配置资源及小程序加载目录
		if (!z012IO.Instance.ExistDirectory(EnvironmentRoot + "/z012src")) {
			z012IO.Instance.CreateDirectory(EnvironmentRoot + "/z012src");
		}

		if (!z012IO.Instance.ExistDirectory(dataRootPath)) {
			z012IO.Instance.CreateDirectory(dataRootPath);
		}
		if (!z012IO.Instance.ExistDirectory(logRootPath)) {
			z012IO.Instance.CreateDirectory(logRootPath);
		}
		
		// ------------初始化运行环境--------------
		z012RunTimeInterfacecs.InitEnvironment(this, EnvironmentRoot+ "/z012src", dataRootPath, logRootPath);

		// 按窗口可见区域设置屏幕大小
		Rect r = new Rect();
		// The runtime gets the decor view's visible display frame, not the full display metrics.
		MainActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		z012RunTimeInterfacecs.SetScreenSize(r.width(), r.height());

		// -----------注册全局模块
		if (needRegisterModels) {
			// 向模型容器中注册全局模块
			z012ModelContainer.Instance.RegisterModel(z012OpenV3Page.Instance);
			z012ModelContainer.Instance.RegisterModel(z012Cobub.Instance);
			z012ModelContainer.Instance.RegisterModel(z012CityNews.Instance);
			needRegisterModels = false;
		}

		// onPreExecute and onPostExecute run on the UI thread, and doInBackground runs off it. The
		// dialog opened here is closed in onDestroy.
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected void onPreExecute() {
				MessageBox.showLoadDataDialog(MainActivity.this,"初始化，请稍候...");
			}

			@Override
			protected Void doInBackground(Void... arg0) {
				try {
					String _srcLoadDir = EnvironmentRoot + "/z012src/sys/srcdata";
					if (!z012IO.Instance.ExistDirectory(_srcLoadDir)) {
						z012IO.Instance.CreateDirectory(_srcLoadDir);
					}
					// The version file is written only after both payloads, so an exception while
					// copying leaves the stored version unchanged.
					String _destVersionFileName = _srcLoadDir + "/appversion";
					byte[] _versionContent = FileUtils.GetResourceFileContent(MainActivity.this, "appversion");
					String _version = z012IO.Instance.GetUTF8String(_versionContent);
					if (z012RunTimeInterfacecs.NeedReloadAppData(_version)) {
						String _destAppDataFileName = _srcLoadDir + "/appdata.z";
						byte[] _appDataContent = FileUtils.GetResourceFileContent(MainActivity.this, "appdata.z");
						z012IO.Instance.WriteAllBytes(_destAppDataFileName, _appDataContent);

						String _destResDataFileName = _srcLoadDir + "/resdata.zip";
						byte[] _resDataContent = FileUtils.GetResourceFileContent(MainActivity.this, "resdata.zip");
						z012IO.Instance.WriteAllBytes(_destResDataFileName,_resDataContent);

						z012IO.Instance.WriteAllBytes(_destVersionFileName,_versionContent);
					}
					// Runs whether or not a reload happened.
					z012RunTimeInterfacecs.TryLoadApplet(_srcLoadDir);
				} catch (Exception ex) {
					// Exceptions are swallowed, so onPostExecute still starts the applet.
					ex.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// 注册小程序，并启动
				LinkedList<Class<?>> aClasses = new LinkedList<Class<?>>();
				// Eight activity classes, in this order, are handed to the runtime with the root
				// applet.
				aClasses.add(Test1Activity.class);
				aClasses.add(Test2Activity.class);
				aClasses.add(Test3Activity.class);
				aClasses.add(Test4Activity.class);
				aClasses.add(Test5Activity.class);
				aClasses.add(Test6Activity.class);
				aClasses.add(Test7Activity.class);
				aClasses.add(Test8Activity.class);
				try {
					// 注册小程序
					z012RunTimeInterfacecs.setWriteLog(false, false);
					z012RunTimeInterfacecs.StartRootApplet(_appName, aClasses, true);
					z012RunTimeInterfacecs.GetMainApplet().StartApplet(null);

					// 激发应用程序的启动事件
					String _data = MainActivity.this.getIntent().getStringExtra("data");
					z012InvokeResult _result = new z012InvokeResult();
					if (_data != null) {
						_result.SetResultText(_data);
					}
					try {
						z012Application.Instance.FireEvent("onlaunched",_result);
					} catch (Exception e) {
						// Catching here keeps an event-handler failure from skipping MyLocation
						// initialisation.
						z012RunTimeEnv.Instance.getRunTimeLog().WriteErrorLog("z012AndroidApplication :onlaunched \n", e);
					}
					
					MyLocation.Instance.init(getApplicationContext());
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
		}.execute();

	}

    @Override
    protected void onDestroy() {
        super.onDestroy();

        MessageBox.closeLoadDataDialog();
    }

    // 隐藏虚拟按键
    @SuppressLint("NewApi")
    private void setVirtualNavigationBar() {
        if (z012MyAndoridTools.Instance.getSdkVersion() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // hide the navigation bar on devices with a permanent menu key
            if (ViewConfiguration.get(this).hasPermanentMenuKey()) {
                decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                decorView.setSystemUiVisibility(uiOptions);
                decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if (visibility == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) {
                            mApp.mHasNavigationBar = true;
                            decorView.setSystemUiVisibility(0);
                        }
                    }
                });
                // Starts as false; the listener may later set it to true.
                mApp.mHasNavigationBar = false;
                if (decorView != null)
                    decorView.performClick();
            }
        }

    }
}
