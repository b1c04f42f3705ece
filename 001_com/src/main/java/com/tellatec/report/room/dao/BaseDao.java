package com.tellatec.report.room.dao;

import java.util.List;

/**
 * What every table's DAO offers for its entity type: add a row, read them all.
 */
public abstract class BaseDao<T> {
    /** Adds item as a row, replacing one with the same key (the home tab adds its rows on every start); returns its row id. */
    public abstract long insert(T item);

    /** Every row, in insertion order. */
    public abstract List<T> getAll();
}
