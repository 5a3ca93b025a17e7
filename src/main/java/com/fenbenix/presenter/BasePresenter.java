package com.fenbenix.presenter;

/**
 * Empty common base; ListPresenter extends it and gains no members.
 */
public class BasePresenter {
}
