/*
 * Holds string constants for app routes and server endpoints: the # entries are fragment routes,
 * the /api/Home entries are paths relative to a base address.
 */
package com.obmelio.chaoge;

public class Api {
      /**
       * Read once from the chaoge.api system property when the class initializes, so setting the
       * property later has no effect; BaseAppActivity copies it into its BaseUrl.
       */
      public static final String BaseUrl = System.getProperty("chaoge.api", "");//API 根地址，由运行设置
      public static final String Card ="#/card";
      public static final String Mine ="#/mine";
      public static final String Info ="#/info";
      public static final String Home ="#/index";
      public static final String Login ="#/login";
      public static final String GetCityList="/api/Home/GetCityList";//获取城市列表
      public static final String GetCurrentCity="/api/Home/GetCurrentCity";//获取当前城市
      public static final String SetUserCity="/api/Home/SetUserCity";//设置城市
      public static final String GetSearchResult ="/api/Home/GetSearchResult";//搜索
      public static final String CheckToken ="/api/Home/CheckToken";
      public static final String UnifiedOrder ="/api/Home/UnifiedOrder";

      public static final String WebBaseUrl = "";
}
