/*
 * Shows layout main with two buttons that share one click listener. button2 starts pictori.
 * button1 builds an EarlyUtils with channel koreanwavesta and calls goURL(1, 8, 4); on an LG
 * network, ScreensTest expects this to open a wapurl address ending in SM=koreanwavesta.
 */
package kr.si.koreanwavestar001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import kr.co.eltarex.lib.EarlyUtils;

/**
 * First screen, started from the launcher and built from layout main. Like pictori, every button
 * finishes this activity after acting.
 */
public class UripictorialActivity extends Activity {
	/**
	 * onCreate attaches the listener to each id listed here, so a new button needs its id here and
	 * a case in the switch. An id with no case gets the listener but does nothing.
	 */
	static final int[] BUTTONS = { R.id.button2, R.id.button1 };
	View.OnClickListener mClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.button2:
				Intent but2 = new Intent(UripictorialActivity.this, pictori.class);
				startActivity(but2);
				UripictorialActivity.this.finish();
				break;
			case R.id.button1:
				EarlyUtils util = new EarlyUtils(UripictorialActivity.this, "koreanwavesta");
				// The channel given to the constructor appears in the opened URL as
				// SM=koreanwavesta.
				util.goURL(1, 8, 4);
				UripictorialActivity.this.finish();
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		for (int btnId : BUTTONS) {
			// findViewById returns null when layout main has no view with this id, so
			// setOnClickListener would then throw a NullPointerException.
			Button btn = findViewById(btnId);
			btn.setOnClickListener(mClickListener);
		}
	}

}
