/*
 * Menu screen with three buttons. Two of them switch to another screen of this app, and the third
 * opens an external address through EarlyUtils. Each button then finishes this activity.
 */
package kr.si.koreanwavestar001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import kr.co.eltarex.lib.EarlyUtils;

public class pictori extends Activity {
	static final int[] BUTTONS = { R.id.button1, R.id.button2, R.id.button3 };	
	int kk;
	View.OnClickListener mClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.button2:
				Intent but2 = new Intent(pictori.this, pictori1.class);
				startActivity(but2);
				pictori.this.finish();
				break;
			case R.id.button1:
				Intent but1 = new Intent(pictori.this, UripictorialActivity.class);
				startActivity(but1);
				pictori.this.finish();
				break;
			case R.id.button3:
				EarlyUtils util = new EarlyUtils(pictori.this, "koreanwavesta");
				// Picks URLS_SKT[1] with URLS_WEB[4] as fallback or URLS_LGT[8], depending on the
				// operator, and shows a toast on any other operator.
				util.goURL(1, 8, 4);
				// Finishing right after starting the next screen means Back does not return here.
				pictori.this.finish();
				break;
			}
		}
	};

	private EarlyUtils util;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1);
		// A missing id in main1 makes findViewById return null, and setOnClickListener then
		// throws.
		for (int btnId : BUTTONS) {
			Button btn = findViewById(btnId);
			btn.setOnClickListener(mClickListener);
		}
	}

}
