/*
 * Extends EditText to draw a search icon at the left and, when there is text, a delete icon at the
 * right, with text padding that reserves room for both. When the text is wider than the space
 * between the icons, onDraw shifts both icons by an offset computed from the overflow.
 * onTouchEvent applies the same offset before hit-testing a tap to notify the search or delete
 * listener. setSelectionNum reduces that offset by the width of the text after the cursor.
 */
package com.zalbelia.tealeaf.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.interfaces.OnDeleteClickListener;
import com.zalbelia.tealeaf.interfaces.OnSearchClickListener;
import com.zalbelia.tealeaf.utils.BitmapTool;

/**
 * 自定义搜索框View，包括关键字查询等功能
 */
public class CustomSearchText extends EditText {

	private Bitmap searchBitmap;
	private Bitmap deleteBitmap;
	private RectF searchRect;
	private RectF deleteRect;

	private boolean isDeleteDrawing = false;

	private OnSearchClickListener mOnSearchClickListener;
	private OnDeleteClickListener mOnDeleteClickListener;

	/**
	 * Set to 15 dp for the text padding in the constructor, then halved and used as the gap
	 * between each icon and the view edge.
	 */
	private int leftAndrightPadding;
	private int previousSelection;
	private int extraWidth;
	/**
	 * Running total from setSelectionNum; it is reset to 0, together with extraWidth, once the
	 * text fits again.
	 */
	private int num;
	private int maxCount;
	private int popWidth;
	private int offsetX;

	private int offsetLeft;

	public CustomSearchText(Context context) {
		super(context);
		setBackgroundResource(R.drawable.bgt_title_search);
		setSingleLine();
		setGravity(Gravity.LEFT);
		setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
			| InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		searchBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_search);
		deleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_title_delete);
		leftAndrightPadding = BitmapTool.dp2px(getContext(), 15);
		searchRect = new RectF();
		deleteRect = new RectF();
		// Text starts after the full 15 dp plus the search icon width and ends before the delete
		// icon plus 15 dp; the bottom padding is set to 0.
		this.setPadding(leftAndrightPadding + searchBitmap.getWidth(),
			this.getPaddingTop(), deleteBitmap.getWidth()
				+ leftAndrightPadding, 0);
		// Integer halving, so for example 45 px becomes 22; the icons are drawn at this half gap,
		// inside the text padding.
		leftAndrightPadding = leftAndrightPadding / 2;
		offsetLeft = leftAndrightPadding + searchBitmap.getWidth();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Recomputed on every layout pass; getPopWidth returns 0 before the first layout.
		popWidth = getWidth() - deleteBitmap.getWidth() - leftAndrightPadding - searchBitmap.getWidth();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int deleteTop = getHeight() / 2 - deleteBitmap.getHeight() / 2;

		// Computed before the rectangles because both are shifted by it, which moves the icons
		// along with the estimated horizontal scroll of long text.
		offsetX = calcOffsetX();
		deleteRect.set(
			getWidth() - deleteBitmap.getWidth() - leftAndrightPadding + offsetX,
			deleteTop,
			getWidth() - leftAndrightPadding + 2 + offsetX,
			deleteBitmap.getHeight() + deleteTop);

		int searchTop = getHeight() / 2 - searchBitmap.getHeight() / 2;
		searchRect.set(leftAndrightPadding + offsetX,
			searchTop, leftAndrightPadding + searchBitmap.getWidth()
				+ offsetX, searchBitmap.getHeight() + searchTop);
		canvas.drawBitmap(searchBitmap, searchRect.left, searchRect.top, null);
		// The delete icon is drawn only when there is at least one character, and drawing before
		// super.onDraw puts the text over the icons.
		if (getText().length() >= 1)
			canvas.drawBitmap(deleteBitmap, deleteRect.left, deleteRect.top,
				null);
		super.onDraw(canvas);

	}

	/**
	 * 计算文本超出可见宽度时的水平偏移量
	 */
	private int calcOffsetX() {
		int offset = 0;
		// Usable text width is the view width minus four half gaps and both icons. For example,
		// width 600, half gap 22 and icons 40 px each give 600 - 88 - 80 = 432, and a 500 px text
		// with extraWidth 0 gives an offset of 68. At exactly 432 neither branch runs, so the
		// offset is 0 and the counters are kept.
		int viewMaxWidth = getWidth() - leftAndrightPadding * 4 - deleteBitmap.getWidth() - searchBitmap.getWidth();
		int textWidth = (int)getPaint().measureText(getText().toString());
		if (textWidth < viewMaxWidth) {
			extraWidth = 0;
			num = 0;
		}
		if (textWidth > viewMaxWidth) {
			offset = textWidth - viewMaxWidth - extraWidth;
		}
		return offset;
	}

	private int clacSelectionWidth() {
		int widthPX = 0;
		// Measures up to num characters after the cursor, clamped to the end of the text; the
		// result is 0 when the cursor is at the end or num is 0.
		if (getSelectionStart() != getText().length() && num != 0) {
			String substring = getText().toString().substring(getSelectionStart(), getSelectionStart() + num > getText().length()
				? getText().length() : getSelectionStart() + num);
			widthPX = (int)getPaint().measureText(substring);
		}
		return widthPX;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (getSelectionStart() != getText().length()) {
				if (getSelectionStart() == previousSelection) {
					return super.onTouchEvent(event);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// Touch coordinates are shifted by the same offsetX as the rectangles from the last
			// draw, so hits line up with where the icons were drawn.
			if (searchRect.contains(
				event.getX() + offsetX, event.getY()) && mOnSearchClickListener != null) {
				mOnSearchClickListener.onSearchClick();
			}
			if (deleteRect.contains(
				event.getX() + offsetX,
				event.getY()) && mOnDeleteClickListener != null) {
				String content = getText().toString();
				mOnDeleteClickListener.onDelete(this, content);
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	public int getPopWidth() {
		return popWidth;
	}

	public int getOffsetLeft() {
		return offsetLeft;
	}

	public void setOnSearchClickListener(OnSearchClickListener listener) {
		this.mOnSearchClickListener = listener;
	}

	public void setOnDeleteClickListener(final OnDeleteClickListener listener) {
		this.mOnDeleteClickListener = listener;
	}

	/**
	 * Adds count to the running num and recomputes the width to subtract from the overflow, then
	 * invalidates so onDraw recomputes offsetX.
	 */
	public void setSelectionNum(final int count) {
		this.num += count;
		this.extraWidth = clacSelectionWidth();
		invalidate();
	}
}
