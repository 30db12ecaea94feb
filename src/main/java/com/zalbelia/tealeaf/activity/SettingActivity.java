/*
 * Runs the settings menu: six rows share one click handler, which opens a screen for each row,
 * except the version row, which shows a dialog. onCreate looks up the installed package's
 * versionName and writes it into two text views with a "v " prefix.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.HelpCenterDialog;
import com.zalbelia.tealeaf.base.BaseTextActivity;

public class SettingActivity extends BaseTextActivity implements View.OnClickListener {


	private RelativeLayout rlUseraccount, rlWarning, rlVersion, rlLegal, rlTermsServes, rlAboutUS;

	private TextView version, newVersion;
	/**
	 * Starts empty, so getVersion returns "" when the package lookup fails.
	 */
	String versiontext = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// getVersion writes to version and newVersion, so both must already be bound by initView
		// when this runs.
		getVersion();
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		setMiddleText("设置");
		rlUseraccount = (RelativeLayout) view.findViewById(R.id.rlUseraccount);
		rlWarning = (RelativeLayout) view.findViewById(R.id.rlWarning);
		rlVersion = (RelativeLayout) view.findViewById(R.id.rlVersion);
		rlLegal = (RelativeLayout) view.findViewById(R.id.rlLegal);
		rlTermsServes = (RelativeLayout) view.findViewById(R.id.rlTermsServes);
		rlAboutUS = (RelativeLayout) view.findViewById(R.id.rlAboutUS);

		rlUseraccount.setOnClickListener(this);
		rlTermsServes.setOnClickListener(this);
		rlWarning.setOnClickListener(this);
		rlVersion.setOnClickListener(this);
		rlLegal.setOnClickListener(this);
		rlAboutUS.setOnClickListener(this);

		version = (TextView) view.findViewById(R.id.version);
		newVersion = (TextView) view.findViewById(R.id.newVersion);
	}

	@Override
	public void onLoad() {

	}

	@Override
	public void onClick(View v) {
		// One Intent serves every branch, and only its target class changes; the version branch
		// never uses it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.rlUseraccount:
			intent.setClass(this, UserAccoutActivity.class);
			startActivity(intent);
			break;
		case R.id.rlWarning:
			intent.setClass(this, WarningActivity.class);
			startActivity(intent);
			break;
		case R.id.rlVersion:
			// No version lookup happens here; the dialog always shows the same fixed message and
			// has no buttons.
			new HelpCenterDialog(mContext, null, "当前已是最新版本 ", HelpCenterDialog.Style.NO_BUTTON).show();
			break;
		case R.id.rlLegal:
			intent.setClass(this, LegalAvtivity.class);
			startActivity(intent);
			break;
		case R.id.rlTermsServes:
			intent.setClass(this, TermsServesActivity.class);
			startActivity(intent);
			break;
		case R.id.rlAboutUS:
			intent.setClass(this, AboutUsActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * 获取当前本地apk的版本
	 * 
	 * @return 版本名
	 */
	private String getVersion() {

		try {
			PackageManager manager = this.getPackageManager();
			// Flag 0 asks for no extra package details; only versionName is read.
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			versiontext = info.versionName;
			version.setText("v " + versiontext);
			newVersion.setText("v " + versiontext);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Returns the version name, or the empty string if the lookup failed.
		return versiontext;
	}
}
