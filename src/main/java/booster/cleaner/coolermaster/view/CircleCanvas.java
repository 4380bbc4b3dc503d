/*
 * Draws one anti-aliased filled circle of radius 30dp centred at 50dp, 50dp, and steps its fill
 * through a five-colour palette on each setPaintColors call, then redraws. Every constructor calls
 * initView, which creates the paint that onDraw and setPaintColors use.
 */
package booster.cleaner.coolermaster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import booster.cleaner.coolermaster.SystemInfo;

public class CircleCanvas extends View {

	private  Paint paint;
	/**
	 * The wrap check in setPaintColors resets after index 4, so this palette must keep exactly
	 * five entries.
	 */
	private String[] colors = { "#009688", "#4caf50", "#8bc34a","#ffc107", "#ff7043" };
    private int centerX = 0, centerY = 0;
    /**
     * Index of the current fill colour; it starts at 0 to match the colour set in initView.
     */
    private int intPreIndex=0;
	public CircleCanvas(Context context){
		super(context);
        initView();
	}

	public CircleCanvas(Context context, AttributeSet attrs){
		super(context, attrs);
        initView();
	}

	public CircleCanvas(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
        initView();
	}
	
	private void initView(){
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor(colors[0]));
		centerX  = (int) SystemInfo.dpToPxFloat(getContext().getResources(), 50);
        centerY  = (int) SystemInfo.dpToPxFloat(getContext().getResources(), 50);
	}
	
	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// The circle reaches 80dp from the view's top-left, so the view needs at least 80dp each
		// way to show it whole.
		canvas.drawCircle(centerX, centerY,SystemInfo.dpToPxFloat(getContext().getResources(),30) , paint);
	}
	
	// Advances to the next color in the palette, wrapping around after the last one.
	public void setPaintColors(){
        try{
        intPreIndex++;
        if(intPreIndex > 4)intPreIndex=0;
		paint.setColor(Color.parseColor(colors[intPreIndex]));
		invalidate();
        }catch(Throwable err){}
	}

}
