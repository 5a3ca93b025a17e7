package com.fenbenix.j.presenter;

import com.fenbenix.ad.callback.TopicCallbacks;

import java.util.ArrayList;
import java.util.List;

public class ListPresenter implements TopicCallbacks.SearchPresenter {
    private TopicCallbacks.SearchView view;
	private TopicCallbacks.Model model;
	private TopicCallbacks.Helper helper;

	public ListPresenter(TopicCallbacks.SearchView view, TopicCallbacks.Model model, TopicCallbacks.Helper helper) {
		this.view = view;
		this.model = model;
		this.helper = helper;
	}

	@Override
	public void remove(String item) {
		model.remove(item);

	}

	@Override
	public void add(String item) {
		model.add(item);

	}

	@Override
	public void commit() {
		// The view switches to its empty state right after commit, whatever the commit leaves in
		// the model.
		model.commit();
		view.showEmpty();

	}

	@Override
	public void loadTags()
	{

		// Loading is always shown here, and the tag callback's onComplete hides it.
		view.showLoading();
		helper.loadTags(new TopicCallbacks.TagCallback() {
			@Override
			public void onSuccess(List<String> topics)
			{
				view.showList(topics);
			}
			@Override
			public void onEmpty(){
				view.showTagEmpty();
			}
			@Override
			public void onError(String error)
			{
				view.showError(error);
			}
			@Override
			public void onComplete()
			{
				view.hideLoading();
			}
		});

	}

	@Override
	public void loadList() {
		// No loading indicator and no error path here, because the load callback only reports
		// success or empty.
		model.loadList(new TopicCallbacks.LoadCallback()
		{
			@Override
			public void onSuccess(ArrayList<String> result)
			{
				view.showList(result);
			}
			@Override
			public void onEmpty()
			{
				view.showEmpty();
			}
		});

	}

	@Override
	public void onRefresh() {
		helper.reset();

	}

	@Override
	public void finish() {
		// Progress is dismissed before the view closes.
		view.dismissProgress();
		view.close();

	}

}
