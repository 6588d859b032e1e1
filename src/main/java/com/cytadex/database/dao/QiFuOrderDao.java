/*
 * Declares writing QiFuOrderInfo rows singly or in bulk and reading them by order time ranges.
 */
package com.cytadex.database.dao;

import com.cytadex.database.entity.QiFuOrderInfo;

import java.util.List;

public interface QiFuOrderDao {

    void insert(QiFuOrderInfo qiFuOrderInfo);

    void insertAll(List<QiFuOrderInfo> qiFuOrderInfoList);

    List<QiFuOrderInfo> queryByFromTime(long fromTime);

    List<QiFuOrderInfo> queryLatestBefore(long beforeTime, int limit);

    List<QiFuOrderInfo> queryBetween(long fromTime, long beforeTime, int limit);

}
