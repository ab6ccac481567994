/*
 * Receives results for SelectCountryOrCityActivity, where type 0 takes a loaded CityType and any
 * other type takes a success flag. A CityType sets the activity's level and shows its city list; a
 * true flag posts a SquareRefresh on the RxBus and closes the activity through its AppManager.
 * Both paths return Unit.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.rxbus.RxBus;
import com.dratevex.um3.ui.home.entity.CityType;
import com.dratevex.um3.ui.home.entity.SquareRefresh;
import com.dratevex.um3.ui.home.view.activity.SelectCountryOrCityActivity;

import java.util.ArrayList;

public final class CityTypeCallback implements Function1 {
    public final int type;
    public final SelectCountryOrCityActivity activity;
    
    public CityTypeCallback(SelectCountryOrCityActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        SelectCountryOrCityActivity activity = this.activity;

        switch (type) {
            case 0: {
                // 城市类型更新回调
                CityType cityType = (CityType) arg;
                int code = SelectCountryOrCityActivity.DEFAULT_INDEX;
                // A null CityType is ignored, leaving level and the shown list unchanged; level is
                // set before showList runs.
                if (cityType != null) {
                    activity.level = cityType.getCityType();
                    activity.showList((ArrayList) cityType.getCities());
                }
                return unit;
            }
            default: {
                // 结果回调：成功后刷新广场并关闭页面
                Boolean isSuccess = (Boolean) arg;
                int code = SelectCountryOrCityActivity.DEFAULT_INDEX;
                // arg must not be null, because unboxing a null Boolean throws
                // NullPointerException; false does nothing, and with a null appManager the refresh
                // is still posted but the page stays open.
                if (isSuccess) {
                    RxBus.getDefault().post(new SquareRefresh(3, null));
                    AppManager appManager = activity.appManager;
                    if (appManager != null) {
                        appManager.finishActivity(activity);
                    }
                }
                return unit;
            }
        }
    }
}
