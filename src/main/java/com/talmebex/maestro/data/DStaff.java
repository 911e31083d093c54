/*
 * Maintains the staves stored on the main activity. It adds and removes staves while keeping the
 * cached staffSize equal to staffs.size(), finds the clef in force at a point, sets the staff line
 * paint colour, and gives the vertical ends of a bar line. Both addStaff and removeStaff finish by
 * calling dInstrument.updateInstrumentSize, so instrument data follows the new staff count.
 */
package com.talmebex.maestro.data;

import com.talmebex.maestro.datalist.DStaffList;
import com.talmebex.maestro.main.MainActivity;

public class DStaff 

{
	
	private MainActivity mainActivity;

	public DStaff(MainActivity mainActivity)
	{
		this.mainActivity = mainActivity;	
	}
	
	public void addStaff()
	{
		mainActivity.staffs.add(new DStaffList());

		// Other methods loop on staffSize, so it must be refreshed after every add or remove. Only
		// the first and second staves get a default keyboardColor, 1 and 2; later staves keep
		// their colour as created.
		mainActivity.staffSize = mainActivity.staffs.size();
		if (mainActivity.staffSize == 1)
		{
			mainActivity.staffs.get(0).keyboardColor = 1;
		}
		if (mainActivity.staffSize == 2)
		{
			mainActivity.staffs.get(1).keyboardColor = 2;
		}
		mainActivity.dInstrument.updateInstrumentSize();
	}
	
	public void removeStaff(int staffNum)
	{
		int i;
		
		// The loop walks backwards so that removing index i never shifts an index still to be
		// visited. With -1 every staff goes; otherwise the loop stops after the matching staff.
		for (i=mainActivity.staffSize-1; i>=0; i--)
		{
			// staffNum -1 removes every staff
			if (staffNum == i || staffNum == -1)
			{
				for (int j = mainActivity.staffs.get(i).notationSize-1; j >= 0; j--)
				{
					mainActivity.staffs.get(i).notations.get(j).notes.clear();
				}
				mainActivity.staffs.get(i).notations.clear();
				mainActivity.staffs.remove(i);
				mainActivity.staffSize = mainActivity.staffs.size();
				if (staffNum == i) break;
			}
		}
		// At least one staff always remains: removing the last one adds a fresh staff, which gets
		// keyboardColor 1.
		if (mainActivity.staffSize == 0) addStaff();
		mainActivity.dInstrument.updateInstrumentSize();
	}
	
	/**
	 * Starts from the staff's own clef and, unless that clef is 3, 4 or 9, replays clef changes in
	 * order so the last one seen wins. At notationNum 0 it takes notations lying above the top of
	 * row lastRow; otherwise it takes those before notationNum.
	 */
	public int getUpdatedClef(int lastRow, int staffNum, int notationNum)
	{
		int i, clef;
		
		clef = mainActivity.staffs.get(staffNum).clef;
		if (clef != 3 && clef != 4 && clef != 9)
		{
			if (notationNum == 0)
			{
				for (i=0; i<mainActivity.staffs.get(staffNum).notationSize; i++)
				{
					if (mainActivity.staffs.get(staffNum).notations.get(i).notationR.top < mainActivity.rows.get(lastRow).top) 
					{
						// notation type 4 is a clef change
						if (mainActivity.staffs.get(staffNum).notations.get(i).type == 4) 
							clef = mainActivity.staffs.get(staffNum).notations.get(i).value;
					}
					else
					{
						break;
					}
				}
			}
			else
			{		
				if (notationNum != 0)
				{
					for (i=0; i<notationNum; i++)
					{
						if (mainActivity.staffs.get(staffNum).notations.get(i).type == 4) 
							clef = mainActivity.staffs.get(staffNum).notations.get(i).value;
					}
				}
			}
		}
		
		return clef;
	}
	
	/**
	 * The argument is a staff index. That staff's lineColor from 0 to 9 picks the shared
	 * STAFF_LINE colour; any other value leaves the paint as last set.
	 */
	public void setStaffLineColor(int staffLineColor)
	{
		switch(mainActivity.staffs.get(staffLineColor).lineColor)
		{
		case 0:
			mainActivity.mp.STAFF_LINE.setColor(mainActivity.mp.COLOR_BLACK);   
			break;
		case 1:
			mainActivity.mp.STAFF_LINE.setColor(mainActivity.mp.COLOR_ORANGE);   
			break;
		case 2:
			mainActivity.mp.STAFF_LINE.setColor(mainActivity.mp.COLOR_PURPLE);   
			break;
		case 3:
			mainActivity.mp.STAFF_LINE.setColor(mainActivity.mp.COLOR_RED);   
			break;
		case 4:
			mainActivity.mp.STAFF_LINE.setColor(mainActivity.mp.COLOR_BROWN);   
			break;
		case 5:
			mainActivity.mp.STAFF_LINE.setColor(mainActivity.mp.COLOR_BLUE);   
			break;
		case 6:
			mainActivity.mp.STAFF_LINE.setColor(mainActivity.mp.COLOR_GRAY_DARK);   
			break;
		case 7:
			mainActivity.mp.STAFF_LINE.setColor(mainActivity.mp.COLOR_GREEN);   
			break;
		case 8: 
			mainActivity.mp.STAFF_LINE.setColor(mainActivity.mp.COLOR_PINK);   
			break;
		case 9:
			mainActivity.mp.STAFF_LINE.setColor(mainActivity.mp.COLOR_YELLOW);   
			break;
		default:
			break;
		}
	}
	
	public boolean isPreviousStaffAllHidden(int staffNum)
	{
		int i;
		
		for (i=0; i<staffNum; i++)
		{
			if (mainActivity.staffs.get(i).visibility == 0) return false;
		}
		return true;
	}
	
	/**
	 * The bar starts at the staff's first line when no earlier staff has visibility 0, which is
	 * always so for staff 0; otherwise it starts at the staff's top bound.
	 */
	public int getBarYTop(int staffNum)
	{
		int top = 0;
		
		if (staffNum-1 < 0 || isPreviousStaffAllHidden(staffNum)) 
		{
			top = mainActivity.staffs.get(staffNum).line[0];
		}
		else
		{
			top = mainActivity.staffs.get(staffNum).top;
		}
		
		return top;
	}
	
	public boolean isNextStaffAllHidden(int staffNum)
	{
		int i;
		
		for (i=staffNum+1; i<mainActivity.staffSize; i++)
		{
			if (mainActivity.staffs.get(i).visibility == 0) return false;
		}
		return true;
	}

	/**
	 * Mirrors getBarYTop: line[4] for the last staff or when no later staff has visibility 0,
	 * otherwise the staff's bottom bound.
	 */
	public int getBarYBottom(int staffNum)
	{
		int bottom = 0;
		
		if (staffNum+1 >= mainActivity.staffSize || isNextStaffAllHidden(staffNum)) 
		{
			bottom = mainActivity.staffs.get(staffNum).line[4];
		}
		else
		{
			bottom = mainActivity.staffs.get(staffNum).bottom;
		}
		
		return bottom;
	}
}
