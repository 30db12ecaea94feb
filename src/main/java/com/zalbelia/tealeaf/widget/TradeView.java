/*
 * Draws one order-book row, or the header row, by hand on a TextView. With no title list it is a
 * data row. setBarData stores a TradeData and the two maxima, and onDraw paints a buy bar growing
 * left from the centre line and a sell bar growing right, then the four values in equal columns.
 * With a title list it paints a white strip with the titles spread evenly. The layout width comes
 * from the screen width, not the view's measured width.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.mall.bean.TradeData;
import com.zalbelia.tealeaf.utils.BitmapTool;

import java.util.ArrayList;
import java.util.List;

public class TradeView extends TextView {

	private Paint mRectPaint;
	private Paint mTextPaint;
	private TradeData mTradeData;
	private float maxBuy;
	private float maxSell;
	private List<String> contentTextList;
	private RectF rectText;
	private int leftOffset = 0;
	private int rightOffset = 0;
	private int offset = 0;
	private int contentSize;
	private int titleSize;
	private List<String> titleTextList;
	private int titleWidth;

	public TradeView(Context context, int height) {
		super(context);
		setHeight(height);
		init(context);
	}

	public TradeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public TradeView(Context context, List<String> titleTextList, int height) {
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
		// This is the screen width minus 10dp on each side. leftOffset and rightOffset are still 0
		// here because field initializers run before the constructor body.
		titleWidth = BitmapTool.getScreenWidthPX(context)
				- BitmapTool.dp2px(getContext(), 10) * 2 - leftOffset
				- rightOffset;
		contentTextList = new ArrayList<String>();

	}

	public TradeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float left;
		float top = 0;
		float right;
		float bottom = getHeight();
		// A null or empty title list selects data-row mode, which needs setBarData to have been
		// called before the first draw.
		if (null == titleTextList || titleTextList.size() == 0) {
			// 画买的
			int barBuyWidth = (int) (((titleWidth / 2.0) * mTradeData
					.getBullProduct()) / maxBuy);
			mRectPaint.setColor(getResources().getColor(R.color.trade_rise_color));
			left = leftOffset + titleWidth / 2.0f - barBuyWidth;
			canvas.drawRect(left, top, leftOffset + titleWidth / 2.0f - offset,
					bottom, mRectPaint);

			// 画卖的
			int barSellWidth = (int) (((titleWidth / 2.0) * mTradeData
					.getSellProduct()) / maxSell);
			mRectPaint.setColor(getResources().getColor(R.color.trade_fall_color));
			left = leftOffset + titleWidth / 2.0f - offset;
			// The sell bar starts at the centre and extends right by its share of maxSell.
			right = left + barSellWidth;
			canvas.drawRect(left, top, right, bottom, mRectPaint);

			// This list is reused on every draw and cleared afterwards, so while drawing it holds
			// exactly these four values.
			contentTextList.add(mTradeData.getBuyTransactionVolum());
			contentTextList.add(mTradeData.getBuyPrice());
			contentTextList.add(mTradeData.getSellPrice());
			contentTextList.add(mTradeData.getSellTransactionVolum());
			for (int j = 0; j < contentTextList.size(); j++) {
				rectText.left = leftOffset + titleWidth * j / 4;
				rectText.top = top;
				rectText.right = leftOffset + titleWidth * (j + 1) / 4;
				rectText.bottom = bottom;
				drawTextCenter(rectText, canvas, contentTextList.get(j),
						contentSize);
			}
			contentTextList.clear();
		} else {
			mRectPaint.setColor(Color.WHITE);
			canvas.drawRect(leftOffset, top, leftOffset + titleWidth,
					bottom, mRectPaint);
			for (int i = 0; i < titleTextList.size(); i++) {
				rectText.left = leftOffset + titleWidth * i
						/ titleTextList.size();
				rectText.top = top;
				rectText.right = leftOffset + titleWidth * (i + 1)
						/ titleTextList.size();
				rectText.bottom = bottom;
				drawTextCenter(rectText, canvas, titleTextList.get(i), titleSize);
			}
		}
		// This is called last, so any TextView text is painted over the bars.
		super.onDraw(canvas);
	}

	public void setBarData(TradeData tradData, float maxBuy, float maxSell) {
		this.maxBuy = maxBuy;
		this.maxSell = maxSell;
		mTradeData = tradData;
		invalidate();
	}

	private void drawTextCenter(RectF targetRect, Canvas canvas,
			String content, int textSize) {
		String text = TextUtils.isEmpty(content)?"":content;
		mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setStrokeWidth(3);
		mTextPaint.setTextSize(textSize);
		mTextPaint.setColor(Color.BLACK);
		FontMetricsInt fontMetrics = mTextPaint.getFontMetricsInt();
		// fm.top is negative, so this centres the glyph box vertically. With top 0, bottom 40,
		// fm.top -30 and fm.bottom 8, the baseline is (40+30-8)/2 = 31.
		int baseline = (int) ((targetRect.bottom + targetRect.top
				- fontMetrics.bottom - fontMetrics.top) / 2);
		// 设置文本居中
		mTextPaint.setTextAlign(Align.CENTER);
		canvas.drawText(text, targetRect.centerX(), baseline, mTextPaint);
	}
}
