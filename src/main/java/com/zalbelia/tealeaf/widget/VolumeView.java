/*
 * Draws one trade-detail row, or its header, by hand on a TextView. A data row, chosen when there
 * is no title list, paints a sell-coloured bar anchored at the right edge and four values: time,
 * buy or sell, formatted price and amount. A header paints a white strip with the titles. Both
 * modes place text through setTextCenter, which uses the same column positions, and drawTextCenter
 * centres each string in its box.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.mall.bean.VolumeData;
import com.zalbelia.tealeaf.utils.BitmapTool;
import com.zalbelia.tealeaf.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class VolumeView extends TextView {

	private Paint mRectPaint;
	private Paint mTextPaint;
	private VolumeData mVolumeData;
	private double maxDeal;
	private List<String> contentTextList;
	private RectF rectText;
	private int leftOffset = 0;
	private int rightOffset = 0;
	private int offset = 0;
	private int contentSize;
	private int titleSize;
	private List<String> titleTextList;
	private int titleWidth;

	public VolumeView(Context context, int height) {
		super(context);
		setHeight(height);
		init(context);
	}

	public VolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public VolumeView(Context context, List<String> titleTextList, int height) {
		super(context);
		this.titleTextList = titleTextList;
		setHeight(height);
		init(context);
	}

	private void init(Context context) {
		mTextPaint = new Paint();
		mRectPaint = new Paint();
		rectText = new RectF();
		contentSize = BitmapTool.dp2px(getContext(), 12);
		titleSize = BitmapTool.dp2px(getContext(), 13);
		titleWidth = BitmapTool.getScreenWidthPX(context)
				- BitmapTool.dp2px(getContext(), 10) * 2 - leftOffset
				- rightOffset;
		contentTextList = new ArrayList<String>();

	}

	public VolumeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float top = 0;
		float bottom = getHeight();
		if (null == titleTextList || titleTextList.size() == 0) {
			// 画买的 没有
			// 画卖的
			int barSellWidth = (int) (titleWidth / 2
					* mVolumeData.getDealProduct() / maxDeal);
			mRectPaint.setColor(getResources().getColor(R.color.trade_fall_color));
			canvas.drawRect(leftOffset + titleWidth - barSellWidth - offset,
					top, leftOffset + titleWidth, bottom, mRectPaint);

			contentTextList.add(mVolumeData.getDealDate());
			// Only "B" maps to 买; every other value shows 卖.
			contentTextList.add(mVolumeData.getDealType().equals("B") ? "买"
					: "卖");
			contentTextList.add(StringUtils.formatMoney(
					mVolumeData.getDealPrice(), ""));
			contentTextList.add(mVolumeData.getDealAmount());
			setTextCenter(canvas, top, bottom, contentTextList);
			contentTextList.clear();
		} else {
			mRectPaint.setColor(Color.WHITE);
			canvas.drawRect(leftOffset, top, leftOffset + titleWidth, bottom,
					mRectPaint);
			setTextCenter(canvas, top, bottom, titleTextList);
		}
		super.onDraw(canvas);
	}

	private void setTextCenter(Canvas canvas, float top, float bottom,
			List<String> textList) {
		// Integer arithmetic fixes each column's bounds. With four entries and titleWidth 1000,
		// column 0 has left and right both at 250 because 7/4 evaluates to 1. Column 1 spans 437
		// to 500, and columns 2 and 3 span 500 to 750 and 750 to 1000.
		for (int j = 0; j < textList.size(); j++) {
			rectText.top = top;
			rectText.bottom = bottom;
			if (j == 0) {
				rectText.left = leftOffset + titleWidth / textList.size();
				rectText.right = leftOffset + (j + 1) * 7 / 4
						* titleWidth / textList.size();
			} else if (j == 1) {
				rectText.left = leftOffset + titleWidth
						* j / textList.size() * 7 / 4;
				rectText.right = leftOffset + titleWidth
						* (j + 1) / textList.size();
			} else {
				rectText.left = leftOffset + titleWidth * j
						/ textList.size();
				rectText.right = leftOffset + titleWidth * (j + 1)
						/ textList.size();
			}
			drawTextCenter(rectText, canvas, textList.get(j),
					contentSize);
		}
	}

	public void setBarData(VolumeData volumeData, double maxDeal) {
		this.maxDeal = maxDeal;
		// This stores the row and the list's maximum, and invalidate then schedules onDraw to
		// repaint with them.
		mVolumeData = volumeData;
		invalidate();
	}

	private void drawTextCenter(RectF targetRect, Canvas canvas,
			String content, int textSize) {
		mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setStrokeWidth(3);
		mTextPaint.setTextSize(textSize);
		mTextPaint.setColor(Color.BLACK);
		FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();
		// Subtracting the negative fm.top and the positive fm.bottom centres the glyph box. For a
		// 0 to 30 box with fm.top -24 and fm.bottom 6, the baseline is (30+24-6)/2 = 24.
		int baseline = (int) ((targetRect.bottom + targetRect.top
				- fontMetrics.bottom - fontMetrics.top) / 2);
		// 设置文本居中
		mTextPaint.setTextAlign(Align.CENTER);
		canvas.drawText(content, targetRect.centerX(), baseline, mTextPaint);
	}
}
