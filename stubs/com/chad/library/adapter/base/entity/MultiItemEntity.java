// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (the library is not served): a list
// row that says which kind of row it is.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
