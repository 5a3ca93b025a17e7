package com.fenbenix.library;

/**
 * 自动生成R资源文件
 */
public final class R {

	public static final class attr {
		public static final int max = 0x7f010162;
		public static final int powerCharging = 0x7f01015b;
		public static final int powerLabel = 0x7f01015a;
		public static final int powerProgress = 0x7f010159;
		public static final int powerProgressMax = 0x7f010158;
		public static final int roundColor = 0x7f01015c;
		public static final int roundColor2 = 0x7f01015d;
		public static final int roundProgressColor = 0x7f01015e;
		public static final int roundWidth = 0x7f01015f;
		public static final int style = 0x7f010163;
		public static final int textColor = 0x7f010160;
		public static final int textSize = 0x7f010161;
	}

	public static final class color {
		public static final int power_meter_backgroud_color = 0x7f0e0082;
		public static final int power_meter_circle_gray = 0x7f0e0083;
		public static final int power_meter_green_dark = 0x7f0e0084;
		public static final int power_meter_green_light = 0x7f0e0085;
		public static final int power_meter_orange_dark = 0x7f0e0086;
		public static final int power_meter_orange_light = 0x7f0e0087;
		public static final int power_meter_red_dark = 0x7f0e0088;
		public static final int power_meter_red_light = 0x7f0e0089;
	}

	public static final class drawable {
		/** 进度背景图片 */
		public static final int bg_power_meter_progress_bar = 0x7f020119;
		public static final int bg_power_meter_text_tag = 0x7f02011a;
		/** 绿色电池图片 */
		public static final int ic_power_meter_charging_green = 0x7f020294;
		/** 橙色电池图片 */
		public static final int ic_power_meter_charging_orange = 0x7f020295;
		/** 红色电池图片 */
		public static final int ic_power_meter_charging_red = 0x7f020296;
	}

	public static final class id {
		public static final int charging = 0x7f0f0aad;
		/** 电量文字 */
		public static final int label = 0x7f0f0aae;
		public static final int progressBar = 0x7f0f0aac;
		public static final int FILL = 0x7f0f0067;
		public static final int STROKE = 0x7f0f0068;
	}

	public static final class layout {
		public static final int power_meter = 0x7f040273;
		public static final int activity_wxpay_call_back = 0x7f0400cb;
	}

	public static final class string {
		public static final int app_name = 0x7f0800e9;
	}

	public static final class styleable {
		public static final int[] RobotBetteryView = { 0x7f010158, 0x7f010159, 0x7f01015a,
				0x7f01015b };
		public static final int RobotBetteryView_powerCharging = 3;
		public static final int RobotBetteryView_powerLabel = 2;
		public static final int RobotBetteryView_powerProgress = 1;
		public static final int RobotBetteryView_powerProgressMax = 0;

		public static final int[] RoundProgressBar = { 0x7f01015c, 0x7f01015d, 0x7f01015e,
				0x7f01015f, 0x7f010160, 0x7f010161, 0x7f010162, 0x7f010163, 0x7f010164, 0x7f010165 };
		public static final int RoundProgressBar_max = 6;
		public static final int RoundProgressBar_roundColor = 0;
		public static final int RoundProgressBar_roundColor2 = 1;
		public static final int RoundProgressBar_roundProgressColor = 2;
		public static final int RoundProgressBar_roundWidth = 3;
		public static final int RoundProgressBar_style = 7;
		public static final int RoundProgressBar_textColor = 4;
		public static final int RoundProgressBar_textSize = 5;
	}
}
