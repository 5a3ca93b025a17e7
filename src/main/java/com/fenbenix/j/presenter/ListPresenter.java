package com.fenbenix.j.presenter;

import com.fenbenix.ad.callback.TopicCallbacks;

import java.util.ArrayList;
import java.util.List;

public class ListPresenter implements TopicCallbacks.SearchPresenter {
    private TopicCallbacks.SearchView view;
	private TopicCallbacks.TopicSearchCallbacks model;
	private TopicCallbacks.TopicLifecycleCallbacks helper;

	public ListPresenter(TopicCallbacks.SearchView view, TopicCallbacks.TopicSearchCallbacks model, TopicCallbacks.TopicLifecycleCallbacks helper) {
		this.view = view;
		this.model = model;
		this.helper = helper;
	}

	@Override
	public void deleteKeyword(String item) {
		model.removeKeyword(item);

	}

	@Override
	public void saveKeyword(String item) {
		model.addKeyword(item);

	}

	@Override
	public void clearHistory() {
		// The view switches to its empty state right after clearing, whatever the clear leaves in
		// the model.
		model.clear();
		view.hideHistory();

	}

	@Override
	public void loadHotKeywords()
	{

		// Loading is always shown here, and the tag callback's onFailed hides it.
		view.onPause2();
		helper.load(new TopicCallbacks.TopicConnectCallbacks() {
			@Override
			public void onSuccess(List<String> topics)
			{
				view.showHotKeywords(topics);
			}
			@Override
			public void onEmpty(){
				view.onResume2();
			}
			@Override
			public void onErrorMessage(String error)
			{
				view.showMessage(error);
			}
			@Override
			public void onFailed()
			{
				view.onFinish();
			}
		});

	}

	@Override
	public void loadHistory() {
		// No loading indicator and no error path here, because the load callback only reports
		// success or empty.
		model.load(new TopicCallbacks.TopicLoadCallback()
		{
			@Override
			public void onLoaded(ArrayList<String> result)
			{
				view.showHistory(result);
			}
			@Override
			public void onEmpty()
			{
				view.hideHistory();
			}
		});

	}

	@Override
	public void release() {
		helper.release();

	}

	@Override
	public void showResults() {
		// view.onStart() hides the soft keyboard before the result layout is shown.
		view.onStart();
		view.showResultLayout();

	}

}
