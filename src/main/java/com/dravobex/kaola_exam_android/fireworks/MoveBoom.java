/*
 * Full-screen explosion overlay bound to up to two target views. create adds it to the activity's
 * content frame at match-parent size and stores it in boom, which every chaining method returns.
 * fireAt explodes view1, view2 or both, depending on mode. enableTouch registers this overlay as
 * the touch listener of the chosen views, and onTouch then swallows their touches. setMode only
 * records a mode.
 */
package com.dravobex.kaola_exam_android.fireworks;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class MoveBoom extends PopField implements View.OnTouchListener {


    private Context context;

    private DisplayMetrics displayMetrics;
    /**
     * 形状 0: none  1: view1 2: view2   3:view1+view2
     */
    private int mode;

    private View view1;
    private View view2;

    /**
     * Self-reference set by create. On an instance built directly with the constructor it stays
     * null, and the chaining methods then return null.
     */
    private MoveBoom boom;

    public void setV1(View v) {
        view1 = v;
    }

    public void setV2(View v) {
        view2 = v;
    }

    /**
     * A null argument leaves that view unset; setV1 and setV2 can supply it later.
     */
    public MoveBoom(Context context, View v1, View v2) {
        super(context);
        this.context = context;
        if (v1 != null) {
            view1 = v1;
        }
        if (v2 != null) {
            view2 = v2;
        }
        this.mode = 0;
    }

    private void setBoom(MoveBoom moveBoom) {
        boom = moveBoom;
    }

    public MoveBoom getMoveBoom() {
        return this.boom;
    }

    /**
     * 绑定目标容器
     */
    public static MoveBoom create(Activity activity, View v1, View v2) {
        // android.R.id.content is the activity's content frame, so the overlay is laid over the
        // whole layout.
        ViewGroup view = (ViewGroup) activity.findViewById(android.R.id.content);
        MoveBoom moveBoom = new MoveBoom(activity, v1, v2);
        view.addView(moveBoom, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        moveBoom.setBoom(moveBoom);
        return moveBoom.getMoveBoom();
    }


    /**
     * 立即释放
     *
     * @param mode 1: view1  2: view2  3: view1+view2
     */
    public MoveBoom fireAt(int mode) {
        // Reads the argument, not the stored mode. Values other than 1, 2 and 3 do nothing, and a
        // view that is null is skipped.
        if (mode == 3) {
            if (view1 != null) {
                super.explodeView(view1);
            }
            if (view2 != null) {
                super.explodeView(view2);
            }
        } else if (mode == 1) {
            if (view1 != null) {
                super.explodeView(view1);
            }
        } else if (mode == 2) {
            if (view2 != null) {
                super.explodeView(view2);
            }
        }

        return this.boom;
    }


    /**
     * 设置释放形状
     *
     * @param mode 1: view1  2: view2  3: view1+view2
     */
    public MoveBoom setMode(int mode) {
        // Mode 3 is stored even when views are missing. Modes 1 and 2 are stored only if their
        // view exists; otherwise the previous mode stays.
        if (mode == 3) {
            this.mode = 3;
        } else if (mode == 1) {
            if (view1 != null) {
                this.mode = 1;
            }
        } else if (mode == 2) {
            if (view2 != null) {
                this.mode = 2;
            }
        }

        return this.boom;
    }

    /**
     * @param mode 0:none  1:view1 touch  2:view2 touch  3:view1+view2 touch
     */
    public MoveBoom enableTouch(int mode) {
        displayMetrics = context.getResources().getDisplayMetrics();
        // Same numbering as fireAt. Mode 0 or an unknown mode attaches no listener, and listeners
        // attached earlier are left in place.
        if (mode == 3) {
            if (view1 != null) {
                view1.setOnTouchListener(this);
            }
            if (view2 != null) {
                view2.setOnTouchListener(this);
            }
        } else if (mode == 1) {
            if (view1 != null) {
                view1.setOnTouchListener(this);
            }
        } else if (mode == 2) {
            if (view2 != null) {
                view2.setOnTouchListener(this);
            }
        }
        return this.boom;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // consumes every touch on the bound views
        return true;
    }


}
