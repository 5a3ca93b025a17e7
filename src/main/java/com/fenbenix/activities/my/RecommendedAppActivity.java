/*
 * Lists recommended apps page by page inside FrameBaseActivity's load frame and tracks which apps
 * are installed. Pull-to-refresh and load-more only adjust page and call contentLayout.reload;
 * requestData then asks ListPresenter for that page and rebuilds installedList from the package
 * manager. onAppsLoaded stores the results and sets the load state, and refreshList copies them
 * into displayList, the list MineAppAdapter is built with. A handler message with what 200 carries
 * a package name whose downloaded APK is opened for install, and onResume adds that package to
 * installedList once it is found installed.
 */
package com.fenbenix.activities.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.FrameBaseActivity;
import com.fenbenix.adapter.MineAppAdapter;
import com.fenbenix.customview.FrameLoadLayout;
import com.fenbenix.customview.PlayerViewLinearLayout;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.PullableListView;
import com.fenbenix.hardware.listener.AppListView;
import com.fenbenix.j.list.ListPresenter;
import com.fenbenix.library.util.ToastUtil;
import com.fenbenix.model.Song;
import com.fenbenix.util.StatusBarUtils;
import com.fenbenix.util.UploadError;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecommendedAppActivity extends FrameBaseActivity implements AppListView
{
	/**
	 * Set by the install message; stays null until then, for which isAppInstalled returns false.
	 */
	private String pendingPackage;
	private PlayerViewLinearLayout playerView;
	private MineAppAdapter adapter;
	private ListPresenter presenter;
	private PullableListView listView;
	private PullToRefreshLayout refreshLayout;
	/**
	 * 1-based page sent to loadRecommendedApps.
	 */
	private int page = 1;
	/**
	 * dataList holds the latest presenter result, displayList is the adapter's list refilled from
	 * it, and installedList holds installed apps for the adapter.
	 */
	private ArrayList<Song> dataList = new ArrayList<Song>();
	private ArrayList<Song> displayList = new ArrayList<Song>();
	private ArrayList<Song> installedList = new ArrayList<Song>();

	@Override
	public Activity getActivity()
	{
		return RecommendedAppActivity.this;
	}
	
	@Override
	protected void initData()
	{
		// Passing this activity as the view makes the presenter report through onAppsLoaded and
		// onError.
		this.presenter = new ListPresenter(RecommendedAppActivity.this, this);
	}

	@Override
	protected View createTitleView(LayoutInflater inflater)
	{
		View contentView = inflater.inflate(R.layout.layout_goback_common, null);
		StatusBarUtils.setStatusBarColor(RecommendedAppActivity.this, 0xffffffff);
		TextView tv = (TextView) contentView.findViewById(R.id.textView1);
		tv.setText("应用推荐");
		Button back = (Button) contentView.findViewById(R.id.btn_albumlistback);
		back.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
			}
		});
		this.playerView = (PlayerViewLinearLayout) contentView.findViewById(R.id.pv_albumlist);
		return contentView;
	}

	@Override
	protected View createContentView()
	{
		View view = LayoutInflater.from(this).inflate(R.layout.mainpage_trendsfragment_subscribe, null);
		this.refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
		this.refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout)
			{
				// A refresh resets the page count and page to 1 before reloading.
				RecommendedAppActivity.this.presenter.setPageCount(0);
				RecommendedAppActivity.this.page = 1;
				RecommendedAppActivity.this.contentLayout.reload();
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout)
			{
				// Loading more only moves the page counter; reload triggers requestData, which
				// requests the page.
				RecommendedAppActivity.this.page += 1;
				RecommendedAppActivity.this.contentLayout.reload();
			}
		});
		this.listView = (PullableListView) view.findViewById(R.id.trendsFollowList);
		// Builds the adapter with empty lists so the list has one before any data arrives; this
		// reads presenter, so initData must have run.
		this.refreshList();
		return view;
	}

	@Override
	protected void refreshContent()
	{
		// Refills the list, then ends any refresh animation.
		this.refreshList();
		if (this.refreshLayout != null)
		{
			this.refreshLayout.refreshFinish(0);
		}
		boolean bo = this.refreshLayout != null | this.refreshLayout.isLoadingMore();
		if (bo)
		{
			this.refreshLayout.loadMoreFinish(0);
		}
	}

	@Override
	protected void onHandlerMessage(Message paramMessage)
	{
		switch (paramMessage.what)
		{
		case 200:
			// The package is stored so onResume can check it after the installer returns.
			this.pendingPackage = (String) paramMessage.obj;
			installApk(this.pendingPackage);
			break;
		default:
			break;
		}
	}

	@Override
	protected void requestData()
	{
		// The request is async; installedList is the adapter's list of installed apps, so it is
		// refilled in place rather than replaced.
		requestPage();
		this.installedList.clear();
		this.installedList.addAll(getInstalledApps());
		super.requestData();
	}

	private void refreshList()
	{
		// Gives the list the current page and page count for its load-more handling.
		this.listView.setPageInfo(this.page, this.presenter.getPageCount());
		this.displayList.clear();
		this.displayList.addAll(this.dataList);
		// The adapter is built once; later calls only notify, since displayList is refilled in
		// place.
		if (this.adapter == null)
		{
			this.adapter = new MineAppAdapter(this.displayList, this, this.handler, this.installedList);
			this.listView.setAdapter(this.adapter);
		}
		else
		{
			this.adapter.notifyDataSetChanged();
		}
	}

	private void requestPage()
	{
		this.presenter.loadRecommendedApps(this.page);
	}

	@Override
	public void onAppsLoaded(List<Song> apps)
	{
		this.dataList.clear();
		this.dataList.addAll(apps);
		setLoadState(resolveState(apps));
	}

	@Override
	public void onError(int resultCode, UploadError errorCode, String errorMessage)
	{
		// Only this exact no-network message maps to the error state; any other failure shows the
		// empty state.
		if ("没有网络连接，请检查网络".equals(errorMessage))
		{
			setLoadState(FrameLoadLayout.LoadState.error);
		}
		else
		{
			setLoadState(FrameLoadLayout.LoadState.empty);
		}
	}

	private ArrayList<Song> getInstalledApps()
	{
		ArrayList<Song> dataList = new ArrayList<Song>();
		List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
		for (int i = 0; i < packages.size(); i++)
		{
			PackageInfo packageInfo = packages.get(i);
			// Each package becomes a Song: label as title, package name as summary and version
			// name as artist.
			Song song = new Song();
			song.setTitle(packageInfo.applicationInfo.loadLabel(getPackageManager()).toString());
			song.setSummary(packageInfo.packageName);
			song.setArtist(packageInfo.versionName);
			// Skip system apps
			if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
				continue;
			dataList.add(song);
		}
		return dataList;
	}

	private void installApk(String packageName)
	{
		// For package com.example.app the file looked for is the adapter's download dir plus
		// "/com.example.app.apk".
		String filePath = adapter.getDownloadDir() + "/" + packageName + ".apk";
		File apkFile = new File(filePath);
		if (!apkFile.exists())
		{
			ToastUtil.show(this, "要安装的文件不存在，请检查路径");
		}
		else
		{
			// A VIEW intent with the package-archive MIME type hands the file to the system
			// installer.
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
			startActivity(intent);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// After returning from the installer, a pending package that is now present is added to
		// installedList and the list redrawn.
		if (isAppInstalled(this, this.pendingPackage))
		{
			Song song = new Song();
			song.setSummary(this.pendingPackage);
			this.installedList.add(song);
			refreshList();
		}
	}

	public boolean isAppInstalled(Context context, String packageName)
	{
		boolean value = false;
		// Null or empty names return false without querying the package manager.
		if ((packageName != null) && (!"".equals(packageName)))
		{
			try
			{
				// A NameNotFoundException means the package is absent and leaves false.
				context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
				value = true;
			}
			catch (PackageManager.NameNotFoundException e)
			{
			}
		}
		return value;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		this.playerView.release();
	}
}
