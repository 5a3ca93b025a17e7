/*
 * Renders voucher rows from MediaMeta objects. Latitude is the amount taken off and longitude the
 * threshold, size and width give the start and end dates, and path is the redemption code. The
 * height value acts as a status: 0 marks a usable voucher with a select icon, and 1, 2 and 3 each
 * show their own status drawable in place of that icon. The mode passed to the constructor
 * controls how the select icon behaves on usable rows. In mode 2 it is a radio button reflecting
 * isReady, and in mode 1 it is a use icon whose tap calls listener.flush().
 */
package com.fenbenix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.contract.FavoriteCallbacks;
import com.fenbenix.model.MediaMeta;
import com.fenbenix.util.DateUtils;

import java.util.List;

/**
 * Description: voucher adapter
 *
 */

public class VoucherAdapter extends BaseAdapter {

	private Context context;
	private List<MediaMeta> vouchers;
	private FavoriteCallbacks.Sender listener;
	private int mode;

	public VoucherAdapter(FavoriteCallbacks.Sender listener, List<MediaMeta> vouchers, int mode, Context context) {
		this.listener = listener;
		this.vouchers = vouchers;
		this.context = context;
		this.mode = mode;
	}
	@Override
	public int getCount() {
		return vouchers.size();
	}

	@Override
	public Object getItem(int i) {
		return vouchers.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Row ids are positions.
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {

		VoucherViewHolder holder;
		if(convertView == null) {
			holder = new VoucherViewHolder();
			convertView  = LayoutInflater.from(context).inflate(R.layout.itemview_voucher, null);
			holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
			holder.reduceText = (TextView) convertView.findViewById(R.id.tv_reduce);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.codeText = (TextView) convertView.findViewById(R.id.tv_voucher);
			holder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_select);
			holder.sawtoothIcon = (ImageView) convertView.findViewById(R.id.iv_sawtooth);
			holder.usableIcon = (ImageView) convertView.findViewById(R.id.iv_isusable);
			holder.dividerView = convertView.findViewById(R.id.view_voucher);
			convertView.setTag(holder);
		}else {
			holder = (VoucherViewHolder) convertView.getTag();
		}


		MediaMeta voucher = vouchers.get(i);
		holder.priceText.setText(voucher.getLatitude() + "");
		// Example: longitude 100 and latitude 20 give the text 满100减20, with 20 also shown alone
		// as the price.
		holder.reduceText.setText("满" + voucher.getLongitude() + "减" + voucher.getLatitude());
		// Both ends go through DateUtils.formatDotDate and are joined with a hyphen.
		holder.timeText.setText(DateUtils.formatDotDate(voucher.getSize()) + "-" + DateUtils.formatDotDate(voucher.getWidth()));
		holder.codeText.setText("兑换码:" + voucher.getPath());

		// Statuses 0 and 3 share the green divider and the first sawtooth drawable at alpha 0.1;
		// every other status gets the grey divider and the second sawtooth at alpha 0.2.
		if (voucher.getHeight() == 0L || voucher.getHeight() == 3L) {
			holder.dividerView.setAlpha(0.1f);
			holder.sawtoothIcon.setImageResource(R.drawable.icon_sawtooth_do);
			holder.dividerView.setBackgroundResource(R.color.text_mgreen_5dc215);
		} else {
			holder.dividerView.setAlpha(0.2f);
			holder.sawtoothIcon.setImageResource(R.drawable.icon_sawtooth_no);
			holder.dividerView.setBackgroundResource(R.color.sep_smblack_cccccc);
		}

		if (voucher.getHeight() == 0L) {

			holder.selectIcon.setVisibility(View.VISIBLE);
			holder.usableIcon.setVisibility(View.GONE);
			// The mode is fixed for the adapter's lifetime, so a recycled row keeps the same kind
			// of icon handling.
			if (mode == 2) {
				if (voucher.isReady()) {
					holder.selectIcon.setImageResource(R.drawable.radio_checked);
				} else {
					holder.selectIcon.setImageResource(R.drawable.radio_unchecked);
				}
			} else if(mode == 1){
				// Only this mode attaches a click listener; the tap calls flush with no argument,
				// so it does not tell the listener which voucher was tapped.
				holder.selectIcon.setImageResource(R.drawable.icon_voucher_use);
				holder.selectIcon.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						listener.flush();
					}
				});
			}
		} else {
			holder.selectIcon.setVisibility(View.GONE);
			holder.usableIcon.setVisibility(View.VISIBLE);
			// Each non-zero status picks its drawable by exact value.
			if (voucher.getHeight() == 1L) {
				holder.usableIcon.setImageResource(R.drawable.icon_time_used);
			} else if (voucher.getHeight() == 2L) {
				holder.usableIcon.setImageResource(R.drawable.icon_time_end);
			} else if (voucher.getHeight() == 3L) {
				holder.usableIcon.setImageResource(R.drawable.icon_time_no);
			}
		}
		return convertView;
	}

	class VoucherViewHolder {
		private TextView priceText, reduceText, timeText, codeText;
		private ImageView selectIcon, sawtoothIcon, usableIcon;
		private View dividerView;
	}
}
