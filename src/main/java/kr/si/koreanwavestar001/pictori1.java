/*
 * Second menu screen. button1 returns to pictori, and button2 and button3 both open the same
 * external address through EarlyUtils. Each button finishes this activity after its action.
 */
package kr.si.koreanwavestar001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import kr.co.eltarex.lib.EarlyUtils;

public class pictori1 extends Activity {

	static final int[] BUTTONS = { R.id.button1, R.id.button2, R.id.button3 };		
	
	int kk;

		
	View.OnClickListener mClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			
			case R.id.button2: {
				EarlyUtils util = new EarlyUtils(pictori1.this, "koreanwavesta");
				// Same arguments as in pictori, so each operator gets the same address as from
				// that screen.
				util.goURL(1, 8, 4);
				pictori1.this.finish();
			}
				break;
			case R.id.button1:
				Intent but1 = new Intent(pictori1.this, pictori.class);
				startActivity(but1);
				// Finishing here means the two menu screens replace each other instead of stacking
				// up on Back.
				pictori1.this.finish();
				break;
			case R.id.button3:
				EarlyUtils util1 = new EarlyUtils(pictori1.this, "koreanwavesta");
				util1.goURL(1, 8, 4);
				pictori1.this.finish();
				
				break;

			}
		}
	};

	private EarlyUtils util;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main2);
		// Each id in BUTTONS must exist in main2, or findViewById returns null.
		for (int btnId : BUTTONS) {
			Button btn = findViewById(btnId);
			btn.setOnClickListener(mClickListener);
		}
		
	}

}
