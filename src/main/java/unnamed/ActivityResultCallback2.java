/*
 * Routes an activity result to one of three AbsVBFeature subclasses, chosen by the kind given at
 * construction. Kind 0 goes to a CommTimeZoneFeature, kind 1 to a DwServerFeature handled in this
 * class, and any other value to a RpgGameRolesFeature. The feature passed in must be the class its
 * kind expects, or the cast in onActivityResult throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommTimeZoneFeature;
import com.jalnezo.widget.mihoyo.feature.RpgGameRolesFeature;
import com.jalnezo.widget.weather.feature.DwServerFeature;

import java.util.HashMap;

public final  class ActivityResultCallback2 implements ResultCallback{
	public final  int kind;
	public final  AbsVBFeature feature;

	public ActivityResultCallback2( AbsVBFeature feature,  int kind) {
		this.kind = kind;
		this.feature = feature;
	}

	// kind selects which feature handles the activity result
	@Override
	public final  void onActivityResult( Object resultCode,  Object data) {
		switch(this.kind){
			case 0:
				((CommTimeZoneFeature)this.feature).onTimeZonePicked((Integer)resultCode, (Intent)data);
				break;
			case 1:
				this.onCityPicked((Integer)resultCode, (Intent)data);
				break;
			default:
				((RpgGameRolesFeature)this.feature).onRolePicked((Integer)resultCode, (Intent)data);
				break;
		}
	}
	
		 /**
		  * Acts only on RESULT_OK with non-null data. It stores the picked city id, and a label
		  * joining the city name and leader name, in the feature's style config, then refreshes
		  * its timeline. For example, cityName "A" with leaderName "B" stores "A - B".
		  */
		 void onCityPicked( Integer resultCode,  Intent data) {
			DwServerFeature serverFeature = (DwServerFeature)this.feature;
			if (resultCode == Activity.RESULT_OK && data != null) {
				String cityId  = data.getStringExtra("cityId");
				String cityName  = data.getStringExtra("cityName");
				String leaderName  = data.getStringExtra("leaderName");
				Logger.log("cityId=" + cityId + ",cityName=" + cityName);
				HashMap config = new HashMap();
				config.put("dw_city_id", cityId);
				config.put("dw_city_name", cityName + " - " + leaderName);
				serverFeature.notifyStyle(config);
				serverFeature.refreshTimeline();
			}
		}
}
