// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder (no registry serves it): a row of
// a BaseQuickAdapter; addOnClickListener makes child views report to the adapter's child-click
// listener.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            View view = itemView.findViewById(viewId);
            if (view != null) {
                view.setOnClickListener(v -> {
                    int position = getBindingAdapterPosition();
                    if (adapter.onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                        adapter.onItemChildClickListener.onItemChildClick(adapter, v, position);
                    }
                });
            }
        }
        return this;
    }
}
