/*
 * Opens a web address chosen for the phone's network operator. The constructor records the
 * operator name and a query suffix. Each goURL picks an address from the table for that operator
 * and sends it as an Intent. The goSKTURL branch hands the address to one of two launcher packages
 * and falls back to goWEBURL with the stored URL_WEB. The goLGTURL branch uses its own WAP action,
 * and every other operator gets a plain view Intent.
 */
package kr.co.eltarex.lib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.Toast;

public class EarlyUtils {
	
	/**
	 * Package names whose launch intents goSKTURL and isAdView look up; appID2 is always tried
	 * first.
	 */
	private static final String appID = "com.skt.skaf.l000400002";
	private static final String appID2 = "com.skt.nate.l000400002";
	/**
	 * Extra keys under which goSKTURL passes the target address, as bytes, and the requesting
	 * class name.
	 */
	private static final String colURI = "com.skt.skaf.COL.URI";
	private static final String colRequester = "com.skt.skaf.COL.REQUESTER";
	
	/**
	 * Indexed by the skt argument of goURL(int,int,int); an index past 7 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final String[] URLS_SKT = new String[]{
		"http://site-a.example/SKT/index.asp?U_=APP"
		, "http://site-a.example/SKT/index_search.asp?U_=APP&SU=RG"
		, "http://site-b.example/SKT/index.asp?U_=APP"
		, "http://site-b.example/SKT/RED/index.asp?U_=APP"
		, "http://site-c.example/SKT/index.asp?U_=APP"
		, "http://site-d.example/SKT/index.asp?c_idx=5&U_=APP"
		, "http://site-d.example/SKT/index.asp?c_idx=5&U_=NATE_APP"
		, "http://site-d.example/SKT/index.asp?c_idx=5&U_=EVT1109_APP"

	};
	/**
	 * Indexed by lgu; index 11 is caught before any lookup and shows a toast instead, so usable
	 * indices are 0 to 10.
	 */
	private static final String[] URLS_LGT = new String[]{
		"wapurl://site-a.example/LGT/index.asp?U_=APP"
		, "wapurl://site-a.example/LGT/index_search.asp?U_=APP&SU=RG"
		, "wapurl://site-e.example/LGT/index.asp?U_=APP"
		, "wapurl://site-e.example/LGT/RED/index.asp?U_=APP"
		, "wapurl://site-f.example/LGT/index.asp?U_=APP"
		, "wapurl://site-f.example/lgt/wap/album/main.asp?U_=APP"
		, "wapurl://site-c.example/LGT/index.asp?U_=APP"
		, "wapurl://203.0.113.7/lgt/index.asp?U_=APP"
		, "wapurl://203.0.113.7/lgt/wap_2/album/main.asp?U_=APP"
		, "wapurl://site-g.example/lgt/index.asp?U_=APP"
		, "wapurl://site-g.example/lgt/wap_2/album/main.asp?U_=APP"
	};
	
	/**
	 * Entry 4 is a market link, not a web page; the web branch refuses index 4 with a toast, but
	 * the goSKTURL branch can still store it as its fallback in URL_WEB.
	 */
	private static final String[] URLS_WEB = new String[]{
		"http://site-h.example/index.jsp?U_=APP"
		, "http://site-i.example/m/app/main.html?U_=APP"
		, "http://site-j.example/index.html?U_=APP"
		, "http://site-k.example:10080/cpc/main.html?U_=APP"
		, "market://details?id=kr.co.eltarex.android.mt001_3"
	};

	/**
	 * Filled by goURL(int); URL_WEB is also the fallback goSKTURL opens when neither launcher
	 * package is installed, and it is opened without AD_CHANNEL.
	 */
	private String URL_SKT = "";
	private String URL_LGT = "";
	private String URL_WEB = "";
	private String URL_APP = "";
	
	private String carrier;
	private Context context;
	/**
	 * Query suffix appended to each chosen address; both constructors overwrite this default.
	 */
	private String AD_CHANNEL = "&SM=Gravure";
	
	public EarlyUtils(Context context){
		this.context = context;
		// Read once here, so a later change of network is not seen by goURL or isAdView.
		carrier = getNetworkOperator(context);
		AD_CHANNEL = "&"+context.getPackageName();
	}
	
	public EarlyUtils(Context context, String ad_channel){
		this.context = context;
		carrier = getNetworkOperator(context);
		AD_CHANNEL = "&SM="+ad_channel;		
	}
	
	/**
	 * Each index is read only on its own operator's branch, so the other two may be out of range.
	 * For example goURL(1, 8, 4) opens URLS_SKT[1] with URLS_WEB[4] as fallback on the first
	 * branch, URLS_LGT[8] on the second, and a toast elsewhere.
	 */
	public boolean goURL(int skt, int lgu, int web){
		boolean status = true;
		if( carrier.contains("SKTelecom") ){			
			// Set before goSKTURL runs so its fallback has an address; the other branches leave
			// URL_WEB unchanged.
			URL_WEB = URLS_WEB[web];
			status = goSKTURL(URLS_SKT[skt]+AD_CHANNEL);
		}else if( carrier.contains("LG") ){
			if(lgu == 11){
				// Shown instead of opening anything; status stays true.
				Toast.makeText(context, "사용이 불가능한 단말입니다. 이용에 불편을 드려 죄송합니다. 고객님 단말에도 이용이 가능하도록 빠른 시일내에 개발해서 업데이트 해드리겠습니다. 감사합니다",Toast.LENGTH_LONG).show();
			}else{
				status = goLGTURL(URLS_LGT[lgu]+AD_CHANNEL);
			}
		}else{
			if(web == 4){
				Toast.makeText(context, "사용이 불가능한 단말입니다. 이용에 불편을 드려 죄송합니다. 고객님 단말에도 이용이 가능하도록 빠른 시일내에 개발해서 업데이트 해드리겠습니다. 감사합니다",Toast.LENGTH_LONG).show();
			}else{
				status = goWEBURL(URLS_WEB[web]+AD_CHANNEL);
			}
		}		
		return status;
	}
	
	/**
	 * Maps a channel number to one entry per table: 1 to 8 pick fixed entries and any other value
	 * behaves like 2. URL_WEB is entry 0 in every case.
	 */
	public boolean goURL(int ch){		
		switch (ch) {
		case 1:
			URL_SKT = URLS_SKT[1];
			URL_LGT = URLS_LGT[1];
			URL_WEB = URLS_WEB[0];
			break;
		case 2:
			URL_SKT = URLS_SKT[0];
			URL_LGT = URLS_LGT[0];
			URL_WEB = URLS_WEB[0];
			break;
		case 3:
			URL_SKT = URLS_SKT[2];
			URL_LGT = URLS_LGT[2];
			URL_WEB = URLS_WEB[0];
			break;
		case 4:
			URL_SKT = URLS_SKT[3];
			URL_LGT = URLS_LGT[3];
			URL_WEB = URLS_WEB[0];
			break;
		case 5:
			URL_SKT = URLS_SKT[3];
			URL_LGT = URLS_LGT[5];
			URL_WEB = URLS_WEB[0];
			break;
		case 6:
			URL_SKT = URLS_SKT[2];
			URL_LGT = URLS_LGT[4];
			URL_WEB = URLS_WEB[0];
			break;
		case 7:
			URL_SKT = URLS_SKT[0];
			URL_LGT = URLS_LGT[2];
			URL_WEB = URLS_WEB[0];
			break;
		case 8:
			URL_SKT = URLS_SKT[1];
			URL_LGT = URLS_LGT[3];
			URL_WEB = URLS_WEB[0];
			break;
		default:
			URL_SKT = URLS_SKT[0];
			URL_LGT = URLS_LGT[0];
			URL_WEB = URLS_WEB[0];
			break;
		}
		
		// Same branch order as the three-argument goURL: the goSKTURL test first, then the
		// goLGTURL test, otherwise a plain view Intent.
		return carrier.contains("SKTelecom")? goSKTURL(URL_SKT+AD_CHANNEL) : carrier.contains("LG")? goLGTURL(URL_LGT+AD_CHANNEL) : goWEBURL(URL_WEB+AD_CHANNEL);
	}
	
	private boolean goLGTURL(String url){
		// Nothing is caught, so if no activity handles this action, startActivity throws
		// ActivityNotFoundException.
		Intent intent = new Intent("android.lgt.intent.action.OPEN_WAPURL");
		intent.setData(Uri.parse(url));
		context.startActivity(intent);
		return true;
	}
	
	/**
	 * Returns false when either launcher package is installed on the goSKTURL branch, or on the
	 * goLGTURL branch, and true otherwise.
	 */
	public boolean isAdView() {
		boolean status = true;
		if( carrier.contains("SKTelecom") ){
			PackageManager pm = context.getPackageManager();
			Intent inReq = pm.getLaunchIntentForPackage(appID);
			Intent inReq2 = pm.getLaunchIntentForPackage(appID2);
			if( inReq2 != null || inReq != null ){
				status = false;
			}else {
				status = true;
			}
		} else if( carrier.contains("LG") ){
			status = false;
		}else{
			status = true;
		}
		return status;
	}
	
	private boolean goSKTURL(String url){
		PackageManager pm = context.getPackageManager();
		// Sent as the requester extra so the receiving package gets this class's name.
		String myID = this.getClass().getName();
				
		Intent inReq = pm.getLaunchIntentForPackage(appID);
		Intent inReq2 = pm.getLaunchIntentForPackage(appID2);
		
		if( inReq2 != null  ) {
			inReq2.setAction("com.skt.nate.GO_URL");
			inReq2.setData(Uri.parse("gourl://" + url));
			inReq2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			context.startActivity(inReq2);
		}else if( inReq != null ) {
			// The other package takes the address as a byte-array extra instead of as Intent data.
			inReq.setAction("WAM_GO_ACTION");
	            
			inReq.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			inReq.putExtra(colURI, url.getBytes());
			inReq.putExtra(colRequester, myID);
	            
			context.startActivity(inReq);			
		}else{
			// Neither package is installed, so the stored URL_WEB opens without the AD_CHANNEL
			// suffix.
			return goWEBURL(URL_WEB);
		}
		
		return true;
	}
	
	private boolean goWEBURL(String url){
		Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
		// setFlags replaces any existing flags instead of adding to them.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(i);
		return true;
	}
	
	/**
	 * 이동통신사를 확인한다.
	 * @param context 요청한 엑티비티의 context
	 * @return 이동통신사명
	 */
	private String getNetworkOperator(Context context) {
		TelephonyManager telephony = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);  
		return telephony.getNetworkOperatorName();
	}
		
}
