/*
 * City picker. initEvent sets the title from the address extra, wires the back button and list
 * taps, shows progress and requests the city list. onClientSuccess hides the progress; on Status 1
 * it parses the whole answer into cities and lists their names, and otherwise it toasts the Result
 * value. A tap reads the city at the same position in cities, so names and cities must stay in the
 * same order.
 */
package com.obmelio.chaoge.city;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.chaoge.Api;
import com.obmelio.chaoge.R;
import com.obmelio.chaoge.base.BaseAppActivity;
import com.obmelio.chaoge.bean.CityListBean;
import com.obmelio.chaoge.bean.MyCityBean;
import com.obmelio.chaoge.util.Config;
import com.obmelio.chaoge.util.MyEventBus;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cities; a pick is posted to HomeFragment (Config.SetUserCity with "code" and "address")
 * and closes the screen.
 */
public class SelectCityActivity extends BaseAppActivity {
    ListView lvCity;
    /**
     * Replaced, not filled, by onClientSuccess. List positions index into it, so it must be the
     * list the shown names were built from.
     */
    List<MyCityBean.ResultBean> cities = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initEvent() {
        ((TextView) findViewById(R.id.tv_base_title)).setText("当前城市：" + getIntent().getStringExtra("address"));
        findViewById(R.id.btn_base_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvCity = (ListView) findViewById(R.id.lv_city);
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The id and name come from the same position the list shows, because the names
                // were built from cities in order.
                bundle.putInt("code", cities.get(position).getCityID());
                bundle.putString("address", cities.get(position).getCityName());
                EventBus.getDefault().post(new MyEventBus(Config.SetUserCity, bundle));
                finish();
            }
        });
        // The progress is hidden in onClientSuccess, or on failure by the base class's handler.
        showLoadingProgress(this);
        startGetClientWithAtuhParams(Api.GetCityList, new RequestParams());
    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        hidenLoadingProgress();
        try {
            // getInt throws JSONException if Status is missing or not numeric; that case ends in
            // the catch with no toast and no list.
            if (1 == json.getInt("Status")) {
                // Parses the answer a second time, through Gson, reading Result as a list of id
                // and name pairs.
                cities = new Gson().fromJson(json.toString(), CityListBean.class).getResult();
                List<String> names = new ArrayList<>();
                for (MyCityBean.ResultBean city : cities) {
                    names.add(city.getCityName());
                }
                lvCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            } else {
                // On any status other than 1, Result is shown as the toast text.
                showToast(this, json.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
