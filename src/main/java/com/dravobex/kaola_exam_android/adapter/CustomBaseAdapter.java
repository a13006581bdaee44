/*
 * Wraps another RecyclerView adapter and lays out rows as a fixed number of header slots, then the
 * wrapped adapter's items, then a fixed number of footer slots. Any position past the end is
 * treated as blank. Each view type packs a kind code into its low two bits, and the higher bits
 * hold a header or footer index or the inner adapter's own view type. onCreateViewHolder splits
 * that value back and routes it to the header, footer, inner or blank factory. An observer on the
 * wrapped adapter shifts its change notifications by the header count and forwards them while the
 * base part is enabled.
 */
package com.dravobex.kaola_exam_android.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravobex.kaola_exam_android.holder.BaseHolder;

/**
 * 类似ListView 的Adapter 多个就是直接可以添加Header和Footer
 * Base 部分由传入的 adapter 提供
 * Header 也可以是静态布局
 * Footer 也是静态布局
 */

public abstract class CustomBaseAdapter extends RecyclerView.Adapter {

    /**
     * Both counts are fixed at construction, so only the base part can change the total row count.
     */
    private final int mFooterCount;
    private final int mHeaderCount;
    //是否允许base 部分进行加载
    private boolean mBaseAdapterEnabled = true;


    /**
     * The wrapped adapter for the middle rows; null is allowed and counts as zero items.
     */
    private RecyclerView.Adapter mBaseAdapter;

    /**
     * Kept so that the same observer can be unregistered when the wrapped adapter is replaced.
     */
    private RecyclerView.AdapterDataObserver mAdapterDataObserver;

    /**
     * 根据需要构造
     *
     * @param headerCount 顶部静态布局的个数
     * @param footerCount 底部 静态Item 的个数
     * @param adapter     基础 的 RecycleView 的 adapater
     */
    public CustomBaseAdapter(int headerCount, int footerCount, RecyclerView.Adapter adapter) {
        mHeaderCount = headerCount;
        mFooterCount = footerCount;
        // No notification is sent here because the wrapper is still being constructed.
        setBaseAdapter(adapter, false);

    }

    // 一般不需要头和尾部的 参数的时候
    public CustomBaseAdapter(RecyclerView.Adapter adapter) {
        this(0, 0, adapter);
    }


    @Override
    public int getItemCount() {
        // Example: 1 header, 5 base items and 2 footers give 8 rows; with the base part disabled
        // they give 3.
        return getBaseItemCount() + getHeaderCount() + getFooterCount();

    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            // Header rows carry their slot index above the two kind bits, so header index 1
            // becomes (1<<2)|2 = 6, and each header slot gets its own type.
            return (getHeaderViewIndex(position) << ItemViewType.CHUNK_SIZE) | ItemViewType.HEADER.getValue();
        } else if (isFooterView(position)) {
            // Footer index 0 becomes (0<<2)|3 = 3, and footer index 1 becomes 7.
            return (getFooterViewIndex(position) << ItemViewType.CHUNK_SIZE) | ItemViewType.FOOTER.getValue();
        } else if (isItemView(position)) {
            // The inner adapter's type is kept intact above the kind bits, so inner type 4 becomes
            // (4<<2)|1 = 17, and inner types never clash with header or footer types.
            return (mBaseAdapter.getItemViewType(getItemViewIndex(position)) << ItemViewType.CHUNK_SIZE) | ItemViewType.ITEM.getValue();
        }
        //  空的 View
        return ItemViewType.BLANK.getValue();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Routing uses the same range checks as getItemViewType. A position outside all three
        // ranges gets nothing bound.
        if (isHeaderView(position)) {
            onBindHeaderViewHolder(holder, getHeaderViewIndex(position));
        } else if (isFooterView(position)) {
            onBindFooterViewHolder(holder, getFooterViewIndex(position));
        } else if (isItemView(position)) {
            mBaseAdapter.onBindViewHolder(holder, getItemViewIndex(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverses the packing: value is the index or inner type, and rawType is the low two bits.
        // For example 17 gives value 4 and rawType 1, which is ITEM.
        int value = viewType >> ItemViewType.CHUNK_SIZE;
        int rawType = viewType & ~(value << ItemViewType.CHUNK_SIZE);

        RecyclerView.ViewHolder ret = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (ItemViewType.getValue(rawType)) {
            case HEADER:
                // Header and footer factories receive their slot index as viewType, so a subclass
                // can pick a different layout for each slot.
                ret = onCreateHeaderViewHolder(layoutInflater, parent, value);
                break;
            case ITEM:
                ret = mBaseAdapter.onCreateViewHolder(parent, value);
                break;
            case FOOTER:
                ret = onCreateFooterViewHolder(layoutInflater, parent, value);
                break;
            case BLANK:
            default:
                break;
        }

        // A factory that returns null, a BLANK kind and an unknown kind all fall back to an empty
        // blank holder, so this method never returns null.
        if (ret == null) {
            ret = onCreateBlankViewHolder(layoutInflater, parent);
        }

        return ret;
    }

    // ------------------------------
    // 获取Base部分的 Item的个数
    // ------------------------------

    public int getBaseItemCount() {
        // When the base part is disabled it reports zero, which shifts the footers directly after
        // the headers.
        if (mBaseAdapter != null && isBaseAdapterEnabled()) {
            return mBaseAdapter.getItemCount();
        }
        return 0;
    }


    // ------------------------------
    // 获取Footer部分的 Item的个数
    // ------------------------------

    public int getFooterCount() {
        return mFooterCount;
    }

    // ------------------------------
    // 获取Header部分的 Item的个数
    // ------------------------------

    public int getHeaderCount() {
        return mHeaderCount;
    }

    // ------------------------------
    //  获取 Item 部分的 index
    // ------------------------------

    public int getItemViewIndex(int position) {
        if (isItemView(position)) {
            // Example: with 2 headers, position 2 maps to base index 0. Header, footer and blank
            // positions give -1.
            return position - getHeaderCount();
        }
        return -1;
    }

    // ------------------------------
    // Base 部分的 index 转换为整体的位置
    // ------------------------------

    public int getItemViewPosition(int index) {
        // The inverse of getItemViewIndex, with no range check; the observer uses it to shift
        // inner positions past the headers.
        return getHeaderCount() + index;
    }


    // ------------------------------
    // 是否可用 Base Adapter
    // ------------------------------

    public boolean isBaseAdapterEnabled() {
        return mBaseAdapterEnabled;
    }

    // ------------------------------
    // 重新刷新 Base Aadpater 如果状态改变 就刷新整个
    // ------------------------------

    public void setBaseAdapterEnabled(boolean mBaseAdapterEnabled) {
        // A full refresh happens only on a real change, because toggling adds or removes the whole
        // base range at once.
        if (mBaseAdapterEnabled != isBaseAdapterEnabled()) {
            this.mBaseAdapterEnabled = mBaseAdapterEnabled;
            notifyDataSetChanged();
        }
    }

    // ------------------------------
    // 是否是BLANK  View
    // ------------------------------

    public boolean isBlankView(int position) {
        // Counting positions at or beyond the total as blank keeps isItemView from routing them to
        // the inner adapter.
        return position >= getItemCount();
    }

    // ------------------------------
    // 是否是Footer  View
    // ------------------------------

    public boolean isFooterView(int position) {
        return getFooterViewIndex(position) >= 0;
    }

    // ------------------------------
    // 是否是HEADER  View
    // ------------------------------


    public boolean isHeaderView(int position) {
        return getHeaderViewIndex(position) >= 0;
    }

    // ------------------------------
    // 是否是ITEM  View
    // ------------------------------

    public boolean isItemView(int position) {
        // A position is an item only if it is not a header, not a footer and not past the end.
        return !isHeaderView(position) && !isFooterView(position) && !isBlankView(position);
    }

    // ------------------------------
    // abstract 实现中如果使用了BlankHolder 那 就可以直接使用BlankHolder
    // ------------------------------

    public abstract void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position);

    // ------------------------------
    // abstract 实现中如果使用了BlankHolder 那 就可以直接使用BlankHolder
    // ------------------------------

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    // ------------------------------
    // abstract 有布局需要进行实现
    // ------------------------------

    public abstract RecyclerView.ViewHolder onCreateFooterViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    // ------------------------------
    // abstract 有布局需要进行实现
    // ------------------------------

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    // ------------------------------
    // 默认的空白 ViewHolder
    // ------------------------------

    public RecyclerView.ViewHolder onCreateBlankViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The default holder wraps a plain View with no layout resource, so a subclass can return
        // it for slots that show nothing.
        return new BlankHolder(new View(parent.getContext()));
    }

    // ------------------------------
    // 获取底部的位置 如果是底部的View 就返回那个位置，没有就是-1
    // ------------------------------

    protected int getFooterViewIndex(int position) {
        if (getFooterCount() == 0) {
            return -1;
        }
        // Footers start right after the headers and base items. Example: 1 header, 5 base items
        // and 2 footers give start 6 and end 7, so position 7 is footer index 1.
        int start = getBaseItemCount() + getHeaderCount();
        int end = start + getFooterCount() - 1;
        if (position >= start && position <= end) {
            return position - start;
        }

        return -1;
    }

    // ------------------------------
    // 获取底部的 Position
    // ------------------------------

    protected int getFooterViewPosition(int index) {
        // An index outside 0..footerCount-1 gives -1, and so does having no footers at all.
        if (getFooterCount() == 0 || index < 0 || index >= getFooterCount()) {
            return -1;
        }
        return getBaseItemCount() + getHeaderCount() + index;
    }

    // ------------------------------
    // 顶部的 Index
    // ------------------------------

    protected int getHeaderViewIndex(int position) {
        if (getHeaderCount() == 0) {
            return -1;
        }
        int start = 0;
        // Headers occupy positions 0 to headerCount-1, so a header's index equals its position.
        int end = start + getHeaderCount() - 1;
        if (position >= start && position <= end) {
            return position;
        }

        return -1;
    }

    // ------------------------------
    // 顶部 Position
    // ------------------------------

    protected int getHeaderViewPosition(int index) {
        // For headers the slot index and the position are the same number, once the range check
        // passes.
        if (getHeaderCount() == 0 || index < 0 || index >= getHeaderCount()) {
            return -1;
        }
        return index;
    }

    // ------------------------------
    // 如果 有更新BaseAdapter 就可以重新绑定
    // ------------------------------

    protected void setBaseAdapter(RecyclerView.Adapter adapter, boolean notify) {
        // The wrapper unregisters from the old adapter first, so that adapter's changes stop
        // reaching this wrapper.
        if (mBaseAdapter != null && mAdapterDataObserver != null) {
            mBaseAdapter.unregisterAdapterDataObserver(mAdapterDataObserver);
        }
        mBaseAdapter = adapter;
        mAdapterDataObserver = null;
        if (mBaseAdapter != null) {
            mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    // Changes from the inner adapter are ignored while the base part is disabled,
                    // because its rows are not shown.
                    if (isBaseAdapterEnabled()) {
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    if (isBaseAdapterEnabled()) {
                        // Inner positions are shifted by the header count; for example, with 2
                        // headers an inner change at 3 for 4 items becomes positions 5 to 8.
                        notifyItemRangeChanged(getItemViewPosition(positionStart), itemCount);
                    }
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    if (isBaseAdapterEnabled()) {
                        notifyItemRangeInserted(getItemViewPosition(positionStart), itemCount);
                    }
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                    if (isBaseAdapterEnabled()) {
                        // Both the from and to positions are shifted by the header count before
                        // forwarding.
                        notifyItemMoved(getItemViewPosition(fromPosition), getItemViewPosition(toPosition));
                    }
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    if (isBaseAdapterEnabled()) {
                        notifyItemRangeRemoved(getItemViewPosition(positionStart), itemCount);
                    }
                }
            };
            mBaseAdapter.registerAdapterDataObserver(mAdapterDataObserver);
        }
        // Callers that replace the adapter on a live list pass true so the whole list rebinds
        // against the new data.
        if (notify) {
            notifyDataSetChanged();
        }
    }

    // ------------------------------
    // 私有ViewHoler ，用于Adapter 中含有没有布局的空头尾部
    // ------------------------------

    class BlankHolder extends BaseHolder {

        public BlankHolder(View v) {
            super(v);
        }

        public BlankHolder(LayoutInflater inflater, ViewGroup parent, @LayoutRes int layoutId) {
            super(inflater, parent, layoutId);
        }

        public BlankHolder(LayoutInflater inflater, ViewGroup parent, @LayoutRes int layoutId, boolean attach) {
            super(inflater, parent, layoutId, attach);
        }
    }


    /**
     * Kind codes stored in the low CHUNK_SIZE bits of every view type this adapter produces.
     */
    public enum ItemViewType {
        BLANK(0),
        ITEM(1),
        HEADER(2),
        FOOTER(3)
        ;
        /**
         * Two bits hold exactly the four kind codes 0 to 3, and every shift and mask above relies
         * on this width.
         */
        protected static int CHUNK_SIZE = 2;

        /**
         * An unknown code maps to BLANK, which sends onCreateViewHolder to the blank holder.
         */
        public static ItemViewType getValue(int value) {
            for (ItemViewType itemViewType : ItemViewType.values()) {
                if (itemViewType.getValue() == value) {
                    return itemViewType;
                }
            }
            return BLANK;
        }

        private final int mValue;

        ItemViewType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

}
