/*
 * Shows a two-tab registration screen. A pager holds a person form and an institution form, and a
 * tab indicator is labelled from string resources. initView finds the pager and builds both pages
 * through initPagerViewer. onActivityResult sends every result to the person page's photo helper,
 * creating that helper first when it does not exist yet.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.adapter.CommonPagerAdapter;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.view.CommonViewPager;

import java.util.ArrayList;

public class RegisterTypeActivity extends BaseTextActivity implements View.OnClickListener {

	/**
	 * Kept as a field, unlike the company page, because onActivityResult routes every photo result
	 * to it.
	 */
	private RegisterInstitutionActivity personResigter;
	private Button mBtnnext;
	private CommonViewPager mViewPager;
	MyPreference myPreference;
	int index = 0;
	private ArrayList<View> views;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_type);
		myPreference = MyPreference.getIntance();
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		setMiddleText(getResources().getString(R.string.registerin));
		setRightGone();
		mViewPager = (CommonViewPager) view.findViewById(R.id.viewPager);
		initPagerViewer();
	}

    @Override
    public void onLoad() {

    }

    public void initPagerViewer() {
		views = new ArrayList<View>();
		personResigter = new RegisterInstitutionActivity(this, 1);
		RegisterInstitutionComActivity companyResigter = new RegisterInstitutionComActivity(this, 2);
		views.add(personResigter);
		views.add(companyResigter);
		// Titles are matched to views by position (index 0 is the person form, index 1 the
		// institution form), so reordering one array means reordering the other.
		mViewPager.setIndicatorData(views, new String[] { getString(R.string.personrehister),
				getString(R.string.authority_Enrollment) }, R.drawable.typeagree_selector_check,
				R.color.selector_indicator_textcolor);
        mViewPager.setAdapter(new CommonPagerAdapter(this, views) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A page view with no parent yet returns itself from getRootView, so the page view
                // itself is added to the container; the page object is returned as the item key.
                container.addView(views.get(position).getRootView());
                return views.get(position);
            }
        });
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The helper is created on demand, and building it here gives dealResult a target; results
		// never go to the company page from here.
		if (personResigter.getCurrentTakePhotoUtils() == null) {
			personResigter.initTakePhotoUtils();
		}
		personResigter.getCurrentTakePhotoUtils().dealResult(requestCode, resultCode, data);
	}

}
