/*
 * Keeps a search history in the searchkeyword table. Adding a keyword deletes its earlier copy
 * before inserting it again, so it becomes the newest row, and reads return keywords newest first
 * by _id. Every method opens the database itself and closes it before returning.
 */
package com.fenbenix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SearchKeywordDao {

	private DatabaseHelper dbHelper;
	
	private String table = "searchkeyword";
	
	public SearchKeywordDao(Context context){
		dbHelper = new DatabaseHelper(context);
	}
	
	public void addKeyword(String keyword){
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		// keyword+"" turns a null keyword into the text "null" for the lookup; the query only
		// checks whether a matching row exists.
		Cursor cursor = database.query(table, new String[]{"keyword"}, "keyword=?", new String[]{keyword+""}, null, null, null);
		if(cursor.moveToNext()){
			database.delete(table, "keyword=?", new String[]{keyword+""});
		}
		cursor.close();
		ContentValues cv = new ContentValues();
		cv.put("keyword", keyword);
		database.insert(table, null, cv);
		database.close();
	}
	
	
	public int clear(){
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		int n = database.delete(table, null, null);
		database.close();
		return n;
	}
	
	public int removeKeyword(String keyword){
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		int n = database.delete(table, "keyword=?", new String[]{keyword+""});
		database.close();
		return n;
	}
	
	
	/**
	 * Returns at most n keywords, newest first; i counts the rows taken, so an n of 0 or less
	 * gives an empty list.
	 */
	public ArrayList<String> getRecentKeywords(int n){
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		ArrayList<String> list = new ArrayList<String>();
	    Cursor cursor = database.rawQuery("select keyword from searchkeyword order by _id desc", null);
	    int i = 1;
	    while (cursor.moveToNext() && i<=n) {
	    	i++;
	    	String keyword = cursor.getString(cursor.getColumnIndex("keyword"));
	    	list.add(keyword);
	    }
	    cursor.close();
	    database.close();
		return list;
	}
	
	
	
}
