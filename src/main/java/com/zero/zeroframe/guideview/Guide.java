package com.zero.zeroframe.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 引导层：半透明遮罩盖住整个界面，目标控件处留出高亮区域，旁边显示说明控件
 */
public class Guide {
    private final GuideBuilder config;
    private boolean shouldCheckLocInWindow = true;
    private MaskView maskView;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /**
     * true：按窗口坐标定位目标控件；false：按屏幕坐标定位
     */
    public void setShouldCheckLocInWindow(boolean shouldCheckLocInWindow) {
        this.shouldCheckLocInWindow = shouldCheckLocInWindow;
    }

    public void show(Activity activity) {
        if (maskView != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            view.setTag(component);
            maskView.addView(view);
        }
        decor.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    public void dismiss() {
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    private class MaskView extends ViewGroup {
        private final RectF targetRect = new RectF();
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(!config.outsideTouchable);
            density = context.getResources().getDisplayMetrics().density;
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        private int dp(int value) {
            return (int) (value * density);
        }

        private void locateTarget() {
            View target = config.targetView;
            if (target == null) {
                targetRect.setEmpty();
                return;
            }
            int[] loc = new int[2];
            if (shouldCheckLocInWindow) {
                int[] own = new int[2];
                target.getLocationInWindow(loc);
                getLocationInWindow(own);
                loc[0] -= own[0];
                loc[1] -= own[1];
            } else {
                target.getLocationOnScreen(loc);
            }
            targetRect.set(loc[0], loc[1] - dp(config.paddingTop),
                    loc[0] + target.getWidth(), loc[1] + target.getHeight() + dp(config.paddingBottom));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LayoutParams lp = child.getLayoutParams();
                child.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width),
                        getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            locateTarget();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int left;
                int top;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        left = (int) targetRect.left - w;
                        top = fitVertical(component, h);
                        break;
                    case Component.ANCHOR_RIGHT:
                        left = (int) targetRect.right;
                        top = fitVertical(component, h);
                        break;
                    case Component.ANCHOR_TOP:
                        left = fitHorizontal(component, w);
                        top = (int) targetRect.top - h;
                        break;
                    case Component.ANCHOR_BOTTOM:
                        left = fitHorizontal(component, w);
                        top = (int) targetRect.bottom;
                        break;
                    default:
                        left = (int) targetRect.centerX() - w / 2;
                        top = (int) targetRect.centerY() - h / 2;
                        break;
                }
                left += dp(component.getXOffset());
                top += dp(component.getYOffset());
                left = Math.max(0, Math.min(left, getWidth() - w));
                child.layout(left, top, left + w, top + h);
            }
        }

        private int fitHorizontal(Component component, int w) {
            switch (component.getFitPosition()) {
                case Component.FIT_END:
                    return (int) targetRect.right - w;
                case Component.FIT_CENTER:
                    return (int) targetRect.centerX() - w / 2;
                default:
                    return (int) targetRect.left;
            }
        }

        private int fitVertical(Component component, int h) {
            switch (component.getFitPosition()) {
                case Component.FIT_END:
                    return (int) targetRect.bottom - h;
                case Component.FIT_CENTER:
                    return (int) targetRect.centerY() - h / 2;
                default:
                    return (int) targetRect.top;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(Math.max(0, Math.min(255, config.alpha)) << 24);
            if (!config.overlayTarget && !targetRect.isEmpty()) {
                float corner = dp(config.corner);
                canvas.drawRoundRect(targetRect, corner, corner, clearPaint);
            }
            canvas.restoreToCount(save);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (config.outsideTouchable) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && config.autoDismiss) {
                    dismiss();
                }
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && config.autoDismiss) {
                dismiss();
            }
            return true;
        }
    }
}
