package com.dravobex.kaola_exam_android.swipelistview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dravobex.kaola_exam_android.swipelistview.menu.SwipeMenuCreator;
import com.dravobex.kaola_exam_android.swipelistview.view.SwipeMenu;
import com.dravobex.kaola_exam_android.swipelistview.view.SwipeMenuLayout;

/**
 * Adapter base for swipe-menu lists. Subclasses give the row view (onCreateItemView or
 * inflateItemView) and the holder for it (createViewHolder or createViewHolderFromView); when the
 * list is a SwipeMenuRecyclerView with a menu creator, the row is wrapped in a SwipeMenuLayout
 * carrying its right-hand menu before the holder is made, so the holder's itemView is the wrapper.
 */
public abstract class BaseSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The subclass's row is built first, then wrapped if it has a menu.
        View itemView = onCreateItemView(parent, viewType);
        if (parent instanceof SwipeMenuRecyclerView) {
            SwipeMenuCreator creator = ((SwipeMenuRecyclerView) parent).getSwipeMenuCreator();
            if (creator != null) {
                SwipeMenu leftMenu = new SwipeMenu();
                SwipeMenu rightMenu = new SwipeMenu();
                // Both menus are filled, but only the right one is used; a left menu alone leaves
                // the row unwrapped.
                creator.onCreateMenu(leftMenu, rightMenu, viewType);
                if (rightMenu.hasMenuItems()) {
                    // A row with an empty right menu stays unwrapped, so holders cannot assume a
                    // SwipeMenuLayout.
                    itemView = new SwipeMenuLayout(parent.getContext(), itemView, rightMenu);
                }
            }
        }
        return createViewHolder(itemView, viewType);
    }

    /**
     * Falls back to inflateItemView, which throws unless a subclass overrides one of the two.
     */
    public View onCreateItemView(ViewGroup parent, int viewType) {
        return inflateItemView(parent, viewType);
    }

    public View inflateItemView(ViewGroup parent, int viewType) {
        throw new IllegalStateException("override onCreateItemView or inflateItemView");
    }

    /**
     * Falls back to createViewHolderFromView, which throws unless a subclass overrides one of the
     * two.
     */
    public VH createViewHolder(View itemView, int viewType) {
        return createViewHolderFromView(itemView, viewType);
    }

    public VH createViewHolderFromView(View itemView, int viewType) {
        throw new IllegalStateException("override createViewHolder or createViewHolderFromView");
    }

    @Override
    public void onViewRecycled(VH holder) {
        super.onViewRecycled(holder);
        // A reused row starts with its menu closed.
        if (holder.itemView instanceof SwipeMenuLayout) {
            ((SwipeMenuLayout) holder.itemView).closeMenuImmediately();
        }
    }
}
