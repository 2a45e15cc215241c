/*
 * Contract for the favourites screen: one callback receives a page of entries, the other the
 * server reply to a deletion.
 */
package com.elvotec.androidcar.ui.main.member;

import com.elvotec.androidcar.model.bean.CollectionBean;
import com.elvotec.androidcar.model.bean.ResultBean;
import com.elvotec.androidcar.model.bean.ResultListDataBean;
import com.vs.library.mvp.BaseView;

public interface CollectionView extends BaseView {
    void updateData(ResultListDataBean<CollectionBean> mDatas);

    void onCollectionDeleteSuccess(ResultBean msg);

}
