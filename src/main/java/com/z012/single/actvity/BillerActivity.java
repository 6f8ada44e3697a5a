/*
 * Shows a web page whose address comes from the "pushParameter" extra, a JSON string parsed into a
 * Map and read at key "myUrl". A missing parameter gives a toast and finishes the activity. The
 * on-screen back button and the hardware back key both leave through an implicit intent with
 * action "longyan_sc" in a new task; the hardware key first steps back through the WebView's
 * history. Refresh reloads the current page.
 */
package com.z012.single.actvity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.z012.longyan.sc.R;
import com.z012.single.util.GsonUtils;

import java.util.Map;

public class BillerActivity extends Activity {
	private Button btn_back;
	private WebView webView;
	private ImageButton btn_refresh;
	/**
	 * Static and overwritten on every onCreate, so it holds the metrics from the most recent
	 * instance.
	 */
	public static DisplayMetrics displayMetrics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_layout_biller);
		webView = findViewById(R.id.webview);
		btn_refresh = findViewById(R.id.webview_refresh_btn);
		btn_back = findViewById(R.id.webview_button_back);
		displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
			String result = getIntent().getStringExtra("pushParameter");
			if (!TextUtils.isEmpty(result)) {
				Log.e(BillerActivity.class.getSimpleName(), "1221312");
				// Parsed into a raw Map; the "myUrl" value is turned into a string with toString
				// before loading.
				Map map = GsonUtils.getObj(result, Map.class);
				Log.e(BillerActivity.class.getSimpleName(), result);
				Log.e(BillerActivity.class.getSimpleName(), map.toString());
				String html = map.get("myUrl").toString();
				Log.i("info", "=html2=" + html.contains("src=/"));
				showWebView(html);
			} else {
				Log.e(BillerActivity.class.getSimpleName(), "fdsfdsgs");
				Toast.makeText(this, "抱歉，参数有误!!", Toast.LENGTH_LONG).show();
				// finish does not return early, so setListener below still runs on this path.
				finish();
			}
		setListener();
	}

	private void setListener() {
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				// Which screen opens depends on which activity declares this action with the
				// default category.
				intent.setAction("longyan_sc");
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getApplicationContext().startActivity(intent);
				finish();
			}
		});
		btn_refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Toast.makeText(BillerActivity.this, "界面刷新", Toast.LENGTH_LONG).show();
				webView.reload();
			}
		});
	}

	private void showWebView(String myUrl) {
		webView.loadUrl(myUrl);
		WebSettings settings = webView.getSettings();
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
		// Returning true after loadUrl keeps followed links inside this WebView instead of handing
		// them to another app.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than back keep their default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
		} else {
			Intent intent = new Intent();
			intent.setAction("longyan_sc");
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getApplicationContext().startActivity(intent);
			finish();
		}
		return true;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
