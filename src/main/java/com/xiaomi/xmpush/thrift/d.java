/*
 * Has one constant, which the device base info job reports.
 */
package com.xiaomi.xmpush.thrift;

/**
 * Kinds of device data a job gathers.
 */
public enum d {
    DeviceBaseInfo
}
