/*
 * Battery optimize screen. onCreateView inflates the layout and looks up its views. The Fragment
 * lifecycle runs it before onActivityCreated, which then fills those views. The app list comes
 * from BatteryActivity.getItems. An empty list only sets the activity's result text to "Battery
 * Saved" and refreshes it. Otherwise the progress circle animates to the battery percent, the
 * time-left note is set, and the app icons are laid out five to a row. The save button listener
 * and the banner ad are set in both cases.
 */
package booster.cleaner.coolermaster.screen;

import android.animation.ValueAnimator;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import booster.cleaner.coolermaster.R;
import booster.cleaner.coolermaster.SystemInfo;
import booster.cleaner.coolermaster.activity.BatteryActivity;
import booster.cleaner.coolermaster.model.GrayscaleIconItem;
import booster.cleaner.coolermaster.utils.AdManager;
import booster.cleaner.coolermaster.utils.FontManager;
import booster.cleaner.coolermaster.utils.FontType;

import com.dinuscxj.progressbar.CircleProgressBar;

import java.util.List;

/*
   Battery optimize screen.
*/
public final class BatteryFragment extends Fragment {
   private View rootView;
   /**
    * Package-visible, like percentText, batteryActivity and context, so other classes in this
    * package can reach them through the fragment.
    */
   CircleProgressBar progressBar;
   TextView percentText;
   private TextView timeLeftText;
   private TextView appsNumText;
   private TableLayout appsTable;
   private LinearLayout saveButton;
   BatteryActivity batteryActivity;
   Context context;

   public BatteryFragment() {
   }

   @Override
   public final void onActivityCreated(final Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.context = this.getActivity();
      this.batteryActivity = (BatteryActivity)this.getActivity();
      // Fonts are applied before the try block, so the percent text is styled even when the list
      // is empty or filling it fails.
      FontManager.applyFont(this.context, new TextView[] { this.percentText }, FontType.CM_FONT);

      try {
         final List items = this.batteryActivity.getItems();

         // An empty list skips the whole layout block, so the table, progress, time-left note and
         // app count keep their layout defaults.
         if (items.size() == 0) {
            this.batteryActivity.setResultTitle("Battery");
            this.batteryActivity.setResultText("Saved");
            this.batteryActivity.refreshResult();
         }
         else {
            /*
               Make columns fill the full table width.
            */
            this.appsTable.setStretchAllColumns(true);

            /*
               Animate the progress from 0 to the battery percentage.
            */
            final ValueAnimator animator = ValueAnimator.ofInt(0, this.batteryActivity.getPercent());
            // ProgressUpdateListener gets each animated value from 0 to getPercent over the 1000
            // ms set below.
            animator.addUpdateListener(new ProgressUpdateListener(this));
            animator.setDuration(1000);
            animator.start();

            /*
               Show the time left note.
            */
            this.timeLeftText.setText(this.batteryActivity.getTimeLeft());

            /*
               Measure table cells.
            */
            final int colWidth = (int)(SystemInfo.getScreenWidth(this.context) / 5f);
            // The cell size is one fifth of the screen width, so five square cells span a row.
            // Example: a 1080-pixel-wide screen gives 216-pixel cells. One LayoutParams object is
            // shared by every cell.
            final TableRow.LayoutParams cellParams = new TableRow.LayoutParams();
            cellParams.width = colWidth;
            cellParams.height = colWidth;

            /*
               Determine rows count, 5 apps per row.
            */
            int appNumPerRow = 5;

            /*
               Add a row for the remaining apps.
            */
            int rowAlignedCount = items.size() / appNumPerRow;
            // Rounds the row count up. Example: 12 apps give 12 / 5 = 2, and 2 × 5 = 10 is less
            // than 12, so there are 3 rows.
            if (rowAlignedCount * appNumPerRow < items.size()) {
               rowAlignedCount += 1;
            }

            /*
               Fill the rows with app icons.
            */
            for (int row = 0; row < rowAlignedCount; ++row) {
               // One TableRow is created for each row, even when it will hold fewer than five
               // icons.
               final TableRow tableRow = new TableRow(this.context);
               for (int item = 0; item < appNumPerRow; ++item) {
                  // Maps row and column to a list position. Example: row 2, column 1 gives index
                  // 11.
                  final int itemIndex = row * appNumPerRow + item;
                  // Skips the empty cells in the last row. With 12 apps, row 2 gets only indices
                  // 10 and 11. Every item must be a GrayscaleIconItem, or the cast below throws.
                  if (itemIndex < items.size()) {
                     final View itemView = LayoutInflater.from(this.context).inflate(R.layout.tb_app_item, null);
                     final ImageView appIcon = (ImageView)itemView.findViewById(R.id.appIcon);
                     appIcon.setImageDrawable(((GrayscaleIconItem) items.get(itemIndex)).getIcon());
                     tableRow.addView(itemView, cellParams);
                  }
               }
               // Each row's height matches the cell width, so the cells stay square.
               this.appsTable.addView(tableRow, new TableLayout.LayoutParams(
                  TableLayout.LayoutParams.MATCH_PARENT, colWidth
               ));
            }

            /*
               Show number of apps.
            */
            this.appsNumText.setText(String.format(
               this.getResources().getString(R.string.num_apps_format), items.size()
            ));
         }
      }
      catch (final Exception exception) {
         // Any failure while filling the screen is only printed. The button and the banner below
         // are still set up.
         exception.printStackTrace();
      }

      /*
         Set button click listener.
      */
      this.saveButton.setOnClickListener(new StartCleanListener(this));

      /*
         Load banner.
      */
      AdManager.loadBannerAd(this.getView());
   }
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Only inflates the layout and caches views. Filling them waits for onActivityCreated, when
      // the BatteryActivity is available.
      this.rootView = inflater.inflate(R.layout.fragment_battery_main, container, false);
      this.progressBar = (CircleProgressBar)this.rootView.findViewById(R.id.circleProgressBar);
      this.percentText = (TextView)this.rootView.findViewById(R.id.txtPercent);
      this.timeLeftText = (TextView)this.rootView.findViewById(R.id.txtTimeLeftNote);
      this.appsNumText = (TextView)this.rootView.findViewById(R.id.txtAppsNum);
      this.appsTable = (TableLayout)this.rootView.findViewById(R.id.tbApps);
      this.saveButton = (LinearLayout)this.rootView.findViewById(R.id.btnSave);
      return this.rootView;
   }
}
