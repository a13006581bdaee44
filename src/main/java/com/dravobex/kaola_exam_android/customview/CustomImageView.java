/*
 * An image view that passes each touch event to an optional TouchCallBack and then keeps the
 * gesture for itself. Down and move events are consumed and stop the parent from intercepting, so
 * a scrolling container cannot take over the drag. Finger up lifts that lock and returns false.
 */
package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dravobex.kaola_exam_android.aliyunview.custom.CustomCourseVideoView2;

public class CustomImageView extends AppCompatImageView {

        public CustomImageView(Context context) {
                super(context);
        }


        public CustomImageView(Context context, AttributeSet attrs) {
                super(context, attrs);
        }


        public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
                super(context, attrs, defStyleAttr);
        }


        CustomCourseVideoView2.TouchCallBack touchCallback;
        public void setTouchCallBack(CustomCourseVideoView2.TouchCallBack touchCallback){
                this.touchCallback = touchCallback;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
                // The callback sees every action, including ones that the superclass handles
                // afterwards.
                if(null!=touchCallback){
                        touchCallback.onTouch(event);
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN||event.getAction()==MotionEvent.ACTION_MOVE){
                        getParent().requestDisallowInterceptTouchEvent(true);
                    return  true;
                }
                else if(event.getAction()==MotionEvent.ACTION_UP){
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return  false;
                }

                // Other actions, such as cancel, leave the parent's intercept setting unchanged
                // and fall through to the default image view handling.
                return super.onTouchEvent(event);
        }
}
