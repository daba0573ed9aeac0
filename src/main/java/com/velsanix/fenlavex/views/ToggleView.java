/*
 * Draws an on/off switch from two bitmaps: a background and a knob that follows the finger while
 * pressed. Touch events record the x position and a state, and onDraw reads both to place the
 * knob, kept inside the background. On release, which side of the midpoint the finger is on
 * decides the new value; the background image is swapped and the listener notified only when the
 * value changes.
 */
package com.velsanix.fenlavex.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velsanix.fenlavex.R;

public class ToggleView extends View{
	
	private Bitmap mBgBitmap;
	private Bitmap mBtnBitmap;
	private Paint mPaint;
	
	public ToggleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint();
		initView();
	}
	
	public ToggleView(Context context) {
		super(context);
		mPaint = new Paint();
		initView();
	}
	
	OnToggleChangeListener mOnToggleChangeListener;

	public void setOnToggleChangeListener(
			OnToggleChangeListener mOnToggleChangeListener) {
		this.mOnToggleChangeListener = mOnToggleChangeListener;
	}

	private void initView(){
		mBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_switch_off);
		mBtnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_button);
		mBgWidth = mBgBitmap.getWidth();
		mBtnWidth = mBtnBitmap.getWidth();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The view is always exactly the size of the current background bitmap and ignores the
		// parent's specs.
		setMeasuredDimension(mBgBitmap.getWidth(),mBgBitmap.getHeight());
	}

	/**
	 * Starts in the pressed state with x at 0, so the first draw puts the knob at the left edge.
	 */
	int STATE_CURENT = STATE_DOWN_OR_MOVE;
	private static final int STATE_DOWN_OR_MOVE = 1;
	private static final int STATE_UP = 2;
	boolean isToggleOn = false;
	private int mBgWidth;
	private int mBtnWidth;
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawBitmap(mBgBitmap, 0, 0, mPaint);
		if (STATE_CURENT == STATE_DOWN_OR_MOVE) {
			// The knob is centred on the finger but kept inside: with background 100 and knob 40,
			// x 90 draws at 60, x 50 at 30 and x 10 at 0.
			if (downXorMoveXorUpX > mBgWidth - mBtnWidth/2) { 
				int left = mBgWidth-mBtnWidth;
				canvas.drawBitmap(mBtnBitmap, left, 0, mPaint);
			}else if(downXorMoveXorUpX > mBtnWidth/2){
				int left = (int)(downXorMoveXorUpX - mBtnWidth / 2);
				canvas.drawBitmap(mBtnBitmap, left, 0, mPaint);
			}else{
				canvas.drawBitmap(mBtnBitmap, 0, 0, mPaint);
			}
		} else if (STATE_CURENT == STATE_UP) {
			if (isToggleOn) {
				int left = mBgWidth - mBtnWidth;
				canvas.drawBitmap(mBtnBitmap, left, 0, mPaint);
			}else{
				canvas.drawBitmap(mBtnBitmap, 0, 0, mPaint);
			}
		}
	}
	
	/**
	 * Last touch x in view coordinates, shared between onTouchEvent and onDraw.
	 */
	float downXorMoveXorUpX;
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				// 手指在视图内移动
				downXorMoveXorUpX = event.getX();
				STATE_CURENT = STATE_DOWN_OR_MOVE;
				break;
			case MotionEvent.ACTION_UP:
				STATE_CURENT = STATE_UP;
				downXorMoveXorUpX = event.getX();
				// With background width 100, releasing beyond 50 turns the switch on and releasing
				// at 50 or below turns it off; releasing on the side it is already on changes
				// nothing.
				if (downXorMoveXorUpX > mBgWidth / 2 && !isToggleOn) {
					isToggleOn = true;
					if (mOnToggleChangeListener != null) {
						mOnToggleChangeListener.onToggleChanged(ToggleView.this, isToggleOn);
					}
					mBgBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg_switch_on);
				} else 
					 if (downXorMoveXorUpX <= mBgWidth / 2 && isToggleOn) {
					isToggleOn = false;
					if (mOnToggleChangeListener != null) {
						mOnToggleChangeListener.onToggleChanged(ToggleView.this, isToggleOn);
					}
					mBgBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.bg_switch_off);
				}
				// 离开控件的时候,一定要刷新界面
				break;
			default:
				break;
		}

		// Redraws after every event, so the knob tracks the finger and snaps to its side on
		// release.
		invalidate();
		return true;
	}

	public interface OnToggleChangeListener{
		void onToggleChanged(ToggleView view,boolean toogleOn);
	}
	
}
