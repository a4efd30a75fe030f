/*
 * Numeric event codes; WebAppActivity posts CLose_Home through EventBus when quitting.
 */
package com.obmelio.chaoge.util;

public class Config {
    public static int SetUserCity = 10001;
    public static int CLose_Home = 10002;
}
