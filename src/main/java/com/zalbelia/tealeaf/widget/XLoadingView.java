/*
 * ViewSwitcher overlay that shows a loading or a failure message until the host reports success.
 * The widget layout is inflated into the switcher at construction, and show advances only when the
 * expected child is displayed, so a repeated call for the same state changes no child. After a
 * failure the message area becomes clickable; a tap restores the loading look and calls the
 * registered OnLoadListener, which should then report loadSuccess or loadFailed.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.zalbelia.tealeaf.R;

public class XLoadingView extends ViewSwitcher
        implements View.OnClickListener {

    private ProgressBar mProgressBar;

    private TextView mTextView;
    /**
     * False until loadSuccess; while false, onTouchEvent swallows every touch, and showLoading
     * resets it.
     */
    private boolean isSuccess;

    /**
     * Defaults come from resources and are replaced by the last text passed to showLoading or
     * loadFailed, which the no-argument overloads then reuse.
     */
    private String mLoadingText;
    private String mLoadFailedText;
    private LinearLayout mHelpContainer;
    private ImageView ivFail;
    private TextView tvRefresh;

    public XLoadingView(Context context) {
        this(context, null);
    }

    public XLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_xloading_view, this);
        mHelpContainer = (LinearLayout) findViewById(R.id.loading_container);
        mProgressBar = (ProgressBar) findViewById(R.id.loading_progressBar);
        ivFail = (ImageView) findViewById(R.id.iv_fail);
        tvRefresh=(TextView)findViewById(R.id.tv_refresh) ;
        mTextView = (TextView) findViewById(R.id.loading_text);

        mLoadFailedText = getResources().getString(R.string.data_load_try);
        mLoadingText = getResources().getString(R.string.data_loading);

    }

    public interface OnLoadListener {
        public void onLoad();
    }

    private OnLoadListener mOnLoadListener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes touches while not loaded so they do not reach views underneath; the failure
        // container still gets its taps first as a child.
        if (!isSuccess)
            return true;
        return super.onTouchEvent(event);
    }

    public boolean loadSuccess() {
        isSuccess = true;
        // Removes the retry click so a tap after success cannot restart loading.
        mHelpContainer.setOnClickListener(null);
        // Advances only if child 0 is displayed; see show.
        return show(0);
    }

    public boolean showLoading() {
        return showLoading(mLoadingText);
    }

    public boolean showLoading(String text) {
        isSuccess = false;
        mLoadingText = text;
        ivFail.setVisibility(View.GONE);
        tvRefresh.setVisibility(View.GONE);
        mTextView.setBackgroundColor(getResources().getColor(R.color.white));
        mTextView.setText(text);
        // Advances only if child 1 is displayed; the text is stored so a later showLoading()
        // repeats it.
        return show(1);
    }


    /**
     * Moves off child i with showNext and returns true; otherwise does nothing and returns false;
     * with two children, displayed 1 and show(1) wraps to 0 and returns true, and a second show(1)
     * returns false.
     */
    private boolean show(int i) {
        if (getDisplayedChild() == i) {
            showNext();
            return true;
        }
        return false;
    }

    public void setLoadFailedText(String text) {
        mLoadFailedText = text;
    }

    public void loadFailed(String text) {
        mLoadFailedText = text;
        mTextView.setText(mLoadFailedText);
        mProgressBar.setVisibility(View.GONE);
        ivFail.setVisibility(View.VISIBLE);
        tvRefresh.setVisibility(View.VISIBLE);
        // The message container becomes the retry button, handled by onClick below.
        mHelpContainer.setOnClickListener(this);
        // The result is ignored: if child 1 is not displayed the switcher stays put and only the
        // texts and icons change.
        show(1);
    }

    public void loadFailed() {
        loadFailed(mLoadFailedText);
    }

    @Override
    public void onClick(View v) {
        // The fail icon and refresh text stay visible until showLoading hides them.
        mProgressBar.setVisibility(View.VISIBLE);
        mTextView.setText(R.string.data_loading);
        // Clearing the listener before startLoad makes further taps do nothing until the next
        // loadFailed reattaches it.
        mHelpContainer.setOnClickListener(null);
        startLoad();
    }

    public void startLoad() {
        // Without a registered listener nothing loads and the view keeps its loading look.
        if (mOnLoadListener != null)
            mOnLoadListener.onLoad();
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        mOnLoadListener = onLoadListener;
    }

}
