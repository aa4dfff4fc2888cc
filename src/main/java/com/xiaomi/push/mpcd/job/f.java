/*
 * Subclasses give the id, the record string and the data kind; this base keeps the context and
 * gatherCycle they are built with, in protected fields they read.
 */
package com.xiaomi.push.mpcd.job;

import android.content.Context;

/**
 * A job that gathers one kind of device data every gatherCycle.
 */
public abstract class f {
    protected Context context;
    protected int gatherCycle;

    public f(Context context, int gatherCycle) {
        this.context = context;
        this.gatherCycle = gatherCycle;
    }

    /** The job's id. */
    public abstract int a();

    /** The gathered record. */
    public abstract String b();

    /** The kind of data gathered. */
    public abstract com.xiaomi.xmpush.thrift.d d();
}
