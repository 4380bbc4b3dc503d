/*
 * CPU cooler screen. onCreateView caches the views. onActivityCreated loads the banner and reads
 * the cooling apps from CoolerActivity. An empty list only sets the activity's result text to "CPU
 * Optimized". Otherwise it shows the temperature in the saved unit, colors it against a threshold,
 * and lists the running apps with their count. The cool-down listener is attached in every case.
 */
package booster.cleaner.coolermaster.screen;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.activity.CoolerActivity;
import booster.cleaner.coolermaster.adapter.RunningAppAdapter;
import booster.cleaner.coolermaster.utils.AdManager;
import booster.cleaner.coolermaster.utils.FontManager;
import booster.cleaner.coolermaster.utils.FontType;
import booster.cleaner.coolermaster.view.HorizontalListView;

import java.util.List;

/*
   CPU cooler screen.
*/
public final class CoolerFragment extends Fragment {
   /**
    * The limit is compared with the temperature returned by getTemperature, before any Fahrenheit
    * conversion.
    */
   private static int highTempThreshold = 50;

   private View rootView;
   private TextView tempText;
   private TextView tempNoteText;
   private TextView tempUnitText;
   private TextView appsNumText;
   private HorizontalListView runningAppsList;
   private LinearLayout coolDownButton;
   CoolerActivity coolerActivity;
   Context context;

   public CoolerFragment() {
   }

   @Override
   public final void onActivityCreated(final Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.context = this.getActivity();
      this.coolerActivity = (CoolerActivity)this.getActivity();

      // Fonts and the banner ad are applied before the list is read, so they apply whether or not
      // any apps are found.
      FontManager.applyFont(this.context, new TextView[] { this.tempText, this.tempUnitText }, FontType.CM_FONT);

      /*
         Load banner ad.
      */
      AdManager.loadBannerAd(this.getView());

      // Only Resources.NotFoundException is caught here. Other exceptions from the activity or the
      // adapter escape onActivityCreated.
      try {
         final List apps = this.coolerActivity.getCoolingApps();
         if (apps.size() == 0) {
            this.coolerActivity.setResultTitle("CPU");
            this.coolerActivity.setResultText("Optimized");
            this.coolerActivity.refreshResult();
         }
         else {
            /*
               Show the temperature, converted to Fahrenheit if that unit is selected.
            */
            final int temp = this.coolerActivity.getTemperature();
            // Type 2 converts with F = C × 1.8 + 32 and truncates to int. Example: 37 gives 98.6
            // and shows 98. Only this branch sets the unit text to "°". The Celsius branch leaves
            // the layout's unit text.
            if (SystemInfo.getTempType() == 2) {
               this.tempText.setText("" + (int)(temp * 1.8 + 32));
               this.tempUnitText.setText("°");
            }
            else {
               this.tempText.setText("" + temp);
            }

            // Uses the raw value, so the colors do not depend on the unit. Example: 51 shows as
            // 123 in Fahrenheit and is still yellow, while 50 is green.
            if (temp > highTempThreshold) {
               this.tempText.setTextColor(this.getResources().getColor(R.color.colorYellow));
               this.tempUnitText.setTextColor(this.getResources().getColor(R.color.colorYellow));
               this.tempNoteText.setText(this.getResources().getString(R.string.high_temp_note));
            }
            else {
               this.tempText.setTextColor(this.getResources().getColor(R.color.colorGreen));
               this.tempUnitText.setTextColor(this.getResources().getColor(R.color.colorGreen));
               this.tempNoteText.setText(this.getResources().getString(R.string.fine_temp_note));
            }

            /*
               Show the list of running apps.
            */
            this.runningAppsList.setListAdapter(new RunningAppAdapter(this.context, R.layout.running_app_item, apps));

            /*
               Show number of apps.
            */
            this.appsNumText.setText(String.format(
               this.getResources().getString(R.string.num_apps_format), apps.size()
            ));
         }
      }
      catch (final Resources.NotFoundException exception) {
         // A missing resource leaves the screen partly filled. The button listener below is still
         // attached.
         exception.printStackTrace();
      }

      /*
         Set button click listener.
      */
      this.coolDownButton.setOnClickListener(new CoolDownClickListener(this));
   }
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflates the layout and caches the views that onActivityCreated fills. The Fragment
      // lifecycle calls this method first.
      this.rootView = inflater.inflate(R.layout.fragment_cooler_main, container, false);
      this.rootView.findViewById(R.id.topArea);
      this.tempText = (TextView)this.rootView.findViewById(R.id.txtTemp);
      this.tempUnitText = (TextView)this.rootView.findViewById(R.id.txtTempUnit);
      this.tempNoteText = (TextView)this.rootView.findViewById(R.id.txtTempNote);
      this.appsNumText = (TextView)this.rootView.findViewById(R.id.txtAppsNum);
      this.runningAppsList = (HorizontalListView)this.rootView.findViewById(R.id.runningApps);
      this.coolDownButton = (LinearLayout)this.rootView.findViewById(R.id.btnCoolDown);
      return this.rootView;
   }
}
