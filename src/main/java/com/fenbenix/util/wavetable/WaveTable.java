/*
 * Keeps a double array of twice the length plus 15, filled by initTable at construction, and
 * setData hands input of the same length together with that array to transform.
 */
package com.fenbenix.util.wavetable;

public class WaveTable extends WaveTableBase {
	private int size;
	public double value;
	private double[] table;

	public WaveTable(int length) {
		size = length;
        value = size;
		if (table == null || table.length != size * 2 + 15)
			table = new double[size * 2 + 15];

		initTable(size, table);
	}
	
	public void setData(double[] newTable) {
		// The input must have exactly the length given to the constructor.
		if (newTable.length != size)
			throw new IllegalArgumentException("The length of data can not match that of the wavetable");
		transform(size, newTable, table);
	}
}
