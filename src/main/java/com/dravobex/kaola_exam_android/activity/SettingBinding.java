/*
 * Attaches a SettingActivity to its layout by storing the avatar image, text rows, buttons and
 * dividers in the activity's fields. Clicks on seven views are routed to the activity's single
 * onClick, which receives the clicked view to tell them apart. Each clickable view is also kept in
 * a private field, because unbind nulls the activity fields first and then needs these references
 * to remove the listeners. After unbind the target is null, and a second call throws
 * IllegalStateException.
 */
package com.dravobex.kaola_exam_android.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dravobex.kaola_exam_android.R;
import com.dravobex.kaola_exam_android.customview.CircleImageView;

public class SettingBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * The seven private view fields below exist only so unbind can detach listeners. Each is set
   * once in the constructor and nulled in unbind.
   */
  private View avadarLayoutView;

  private View changeNicLayoutView;

  private View changePsdLayoutView;

  private View writeOffView;

  private View topBarBackView;

  private View addressView;

  private View aboutUsView;

  public SettingBinding(final T target, Finder finder, Object object) {
    this.target = target;

    target.avadar = finder.findRequiredViewAsType(object, R.id.avadar, "field 'avadar'", CircleImageView.class);
    View view;
    // findRequiredView returns a plain View. castView then checks that it is a LinearLayout before
    // it is stored, while the uncast view takes the listener.
    view = finder.findRequiredView(object, R.id.layoutAvadar, "field 'layoutAvadar' and method 'onClick'");
    target.layoutAvadar = finder.castView(view, R.id.layoutAvadar, "field 'layoutAvadar'", LinearLayout.class);
    avadarLayoutView = view;
    // Each handler passes the clicked view through, so one onClick serves every row.
    // DebouncingOnClickListener drops further clicks until the re-enable it posts after the first
    // click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvMyNic = finder.findRequiredViewAsType(object, R.id.tvMyNic, "field 'tvMyNic'", AppCompatTextView.class);
    view = finder.findRequiredView(object, R.id.layoutChageNic, "field 'layoutChageNic' and method 'onClick'");
    target.layoutChageNic = finder.castView(view, R.id.layoutChageNic, "field 'layoutChageNic'", LinearLayout.class);
    changeNicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(object, R.id.layoutChangPsd, "field 'layoutChangPsd' and method 'onClick'");
    // Stored as an AppCompatTextView; castView fails if the layout declares another type for this
    // id.
    target.layoutChangPsd = finder.castView(view, R.id.layoutChangPsd, "field 'layoutChangPsd'", AppCompatTextView.class);
    changePsdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.appVersion = finder.findRequiredViewAsType(object, R.id.appVersion, "field 'appVersion'", AppCompatTextView.class);
    view = finder.findRequiredView(object, R.id.writeOff, "field 'writeOff' and method 'onClick'");
    target.writeOff = finder.castView(view, R.id.writeOff, "field 'writeOff'", AppCompatButton.class);
    writeOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.view1 = finder.findRequiredView(object, R.id.view1, "field 'view1'");
    view = finder.findRequiredView(object, R.id.top_bar_back_button, "field 'topBarBackButton' and method 'onClick'");
    target.topBarBackButton = finder.castView(view, R.id.top_bar_back_button, "field 'topBarBackButton'", AppCompatTextView.class);
    topBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(object, R.id.address, "field 'address' and method 'onClick'");
    target.address = finder.castView(view, R.id.address, "field 'address'", AppCompatTextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.view2 = finder.findRequiredView(object, R.id.view2, "field 'view2'");
    // aboutUs has no field on the activity. Only the listener is bound, so unbind reaches this
    // view through aboutUsView alone.
    view = finder.findRequiredView(object, R.id.aboutUs, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled before listeners are removed, which is why the constructor kept its own
    // view references.
    target.avadar = null;
    target.layoutAvadar = null;
    target.tvMyNic = null;
    target.layoutChageNic = null;
    target.layoutChangPsd = null;
    target.appVersion = null;
    target.writeOff = null;
    target.view1 = null;
    target.topBarBackButton = null;
    target.address = null;
    target.view2 = null;

    // Removing each listener breaks the chain from view to listener to the captured activity.
    avadarLayoutView.setOnClickListener(null);
    avadarLayoutView = null;

    changeNicLayoutView.setOnClickListener(null);
    changeNicLayoutView = null;

    changePsdLayoutView.setOnClickListener(null);
    changePsdLayoutView = null;

    writeOffView.setOnClickListener(null);
    writeOffView = null;

    topBarBackView.setOnClickListener(null);
    topBarBackView = null;

    addressView.setOnClickListener(null);
    addressView = null;

    aboutUsView.setOnClickListener(null);
    aboutUsView = null;

    // Cleared last, so a later unbind sees null and throws at the check above.
    this.target = null;
  }
}
