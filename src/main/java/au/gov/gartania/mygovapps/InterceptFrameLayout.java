/*
 * Frame layout that watches touches on their way to its children: while the intercept flag is set,
 * each touch asks the ScrollController to hide the side pane.
 */
package au.gov.gartania.mygovapps;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class InterceptFrameLayout extends FrameLayout {
	private boolean intercept;
	private ScrollController controller;

	public InterceptFrameLayout(Context context, ScrollController controller) {
		super(context);
		this.controller = controller;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		super.onInterceptTouchEvent(ev);
		if(intercept){
			controller.hideSidePaneIfNeeded();
		}
		// Never claims the touch, so children still receive it.
		return false;
	}

	public void setIntercept(boolean b) {
		this.intercept = b;
	}
}
