/*
 * Tracks tuplet and swing groupings among a staff's notes and rests through each notation's
 * integer tuplet field, where some members carry tag 1 or 2 and the rest stay 0. Every method
 * moves by note/rest neighbours from dNotation.getPreviousNoteRestIndex and getNextNoteRestIndex
 * and treats a negative index as no neighbour. getWritableTuplet decides which group may start at
 * a note, getDrawableTuplet turns a stored tag into the group kind to draw, and
 * getTupletLengthScale gives each member's length factor. All three test the same neighbour
 * patterns, with isSwing as the shared value check.
 */
package com.talmebex.maestro.data;

import com.talmebex.maestro.main.MainActivity;

public class DTuplet

{
	
	private MainActivity mainActivity;

	public DTuplet(MainActivity mainActivity)
	{
		this.mainActivity = mainActivity;	
	}

	/**
	 * Writes the tag as given, without the neighbour checks that getWritableTuplet makes.
	 */
	public void addTuplet(int staffNum, int notationNum, int newTuplet)
	{
		mainActivity.staffs.get(staffNum).notations.get(notationNum).tuplet = newTuplet;
	}
		
	public void removeTuplet(int staffNum, int notationNum)
	{
		int previousNotationNum, previousPreviousNotationNum, previousPreviousPreviousNotationNum;
		
		// Clears this note's tag and the previous note/rest's tag. The note two back is cleared
		// only when its group would still reach this note: a tag 1 that is not a swing pair with
		// the previous note (a three-note group), or a tag 2 preceded by another tag 2 (a
		// four-note run).
		if (notationNum >= 0) mainActivity.staffs.get(staffNum).notations.get(notationNum).tuplet = 0;
		
		previousNotationNum = mainActivity.dNotation.getPreviousNoteRestIndex(staffNum, notationNum);
		if (previousNotationNum >= 0) mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).tuplet = 0;
		
		if (previousNotationNum >= 0)
		{
			previousPreviousNotationNum = mainActivity.dNotation.getPreviousNoteRestIndex(staffNum, previousNotationNum);
			previousPreviousPreviousNotationNum = mainActivity.dNotation.getPreviousNoteRestIndex(staffNum, previousPreviousNotationNum);
			if (previousPreviousNotationNum >= 0 && 
				((mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 1 && 
				  !isSwing(staffNum, previousPreviousNotationNum, previousNotationNum)) ||
				 (mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 2 &&
				  previousPreviousPreviousNotationNum >= 0 && mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousNotationNum).tuplet == 2)))
				 mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet = 0;
		}
	}
	
	/**
	 * Returns the group kind that could start at notationNum, or -1. With ignoreEighth the
	 * candidates are 1, 3 or 5; without it they are 2 or 4. Every candidate needs a following
	 * note/rest, and the earlier neighbours must not already sit in a group that overlaps this
	 * one.
	 */
	public int getWritableTuplet(int staffNum, int notationNum, boolean ignoreEighth)
	{
		int previousNotationNum, previousPreviousNotationNum, previousPreviousPreviousNotationNum, nextNotationNum, nextNextNotationNum;
		
		previousNotationNum = mainActivity.dNotation.getPreviousNoteRestIndex(staffNum, notationNum);
		previousPreviousNotationNum = mainActivity.dNotation.getPreviousNoteRestIndex(staffNum, previousNotationNum);
		previousPreviousPreviousNotationNum = mainActivity.dNotation.getPreviousNoteRestIndex(staffNum, previousPreviousNotationNum);
		nextNotationNum = mainActivity.dNotation.getNextNoteRestIndex(staffNum, notationNum);
		nextNextNotationNum = mainActivity.dNotation.getNextNoteRestIndex(staffNum, nextNotationNum);
		
		if (nextNotationNum    < 0) return -1;
		
		if (ignoreEighth)
		{
			// A tagged previous note blocks every odd kind.
			if (previousNotationNum >= 0 && mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).tuplet != 0)
			{
				return -1;
			}
			else if (nextNotationNum >= 0 && mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).tuplet == 0 && isSwing(staffNum, notationNum, nextNotationNum) &&
					 (previousPreviousNotationNum < 0 || mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 0 || 
					  (mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 1 && previousNotationNum >= 0 && isSwing(staffNum, previousPreviousNotationNum, previousNotationNum)) ||
					  (mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 2 && (previousPreviousPreviousNotationNum < 0 || mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousNotationNum).tuplet != 2))))
			{
				// Kind 1 applies when the next note is untagged and differs by one value step, for
				// example 3 then 4. The test on the note two back, repeated below, accepts it only
				// if it is untagged, is a swing-pair head ending at the previous note, or is a tag
				// 2 not itself preceded by a tag 2.
				return 1;
			}
			else if (nextNotationNum >= 0 && nextNextNotationNum >= 0 &&
					 mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).tuplet     == 0 &&
					 mainActivity.staffs.get(staffNum).notations.get(nextNextNotationNum).tuplet == 0 &&
					 mainActivity.staffs.get(staffNum).notations.get(notationNum).value == mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).value &&
					 mainActivity.staffs.get(staffNum).notations.get(notationNum).value == mainActivity.staffs.get(staffNum).notations.get(nextNextNotationNum).value &&
					(previousPreviousNotationNum < 0 || mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 0 || 
				    (mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 1 && previousNotationNum >= 0 && isSwing(staffNum, previousPreviousNotationNum, previousNotationNum)) ||
				    (mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 2 && (previousPreviousPreviousNotationNum < 0 || mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousNotationNum).tuplet != 2))))
			{
				// Kind 3 applies when this note and the next two share one value (for example 4,
				// 4, 4), both followers are untagged, and the two-back rule is the same as for
				// kind 1.
				return 3;
			}
			else if (previousNotationNum >= 0 && previousPreviousNotationNum >= 0 && nextNotationNum >= 0 && nextNextNotationNum >= 0 &&
					 mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).tuplet         == 0 &&
					 mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 1 &&
					 mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).tuplet     == 0 &&
					 mainActivity.staffs.get(staffNum).notations.get(nextNextNotationNum).tuplet == 0 &&
					 mainActivity.staffs.get(staffNum).notations.get(notationNum).value     == mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).value &&
					 mainActivity.staffs.get(staffNum).notations.get(notationNum).value     == mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).value &&
					 mainActivity.staffs.get(staffNum).notations.get(notationNum).value     == mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).value &&
					 mainActivity.staffs.get(staffNum).notations.get(notationNum).value     == mainActivity.staffs.get(staffNum).notations.get(nextNextNotationNum).value &&
					(previousPreviousPreviousNotationNum < 0 || mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousNotationNum).tuplet == 0 || 
				    (mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousNotationNum).tuplet == 1 && previousPreviousNotationNum >= 0 && isSwing(staffNum, previousPreviousPreviousNotationNum, previousPreviousNotationNum)) ||
				    (mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousNotationNum).tuplet == 2)))
			{
				// Kind 5 applies to five equal values where the note two back holds tag 1 and the
				// previous, next and next-but-one are untagged. The note three back is screened by
				// the two-back rule, except that any tag 2 there passes.
				return 5;
			}
		}
		else
		{
			if ((previousNotationNum >= 0 && mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).tuplet == 1) || 
				(previousPreviousNotationNum >= 0 && mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 1 && !isSwing(staffNum, previousPreviousNotationNum, previousNotationNum)))
			{
				// Returns -1 when the previous note holds tag 1, or when the note two back holds a
				// tag 1 that is not a swing pair, since that three-note span reaches this note.
				return -1;
			}
			else if (nextNotationNum >= 0 && mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).tuplet == 0 &&
					 mainActivity.staffs.get(staffNum).notations.get(notationNum).value == mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).value &&
					(previousNotationNum < 0 || mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).tuplet == 0) &&
					(previousPreviousNotationNum < 0 || mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 0 || 
					(mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 1 && isSwing(staffNum, previousPreviousNotationNum, previousNotationNum))))
			{
				if (previousPreviousNotationNum < 0 || mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet != 2)
				{
					// Kind 2 applies when this note and the next share a value, both the next and
					// the previous notes are untagged, and the note two back is untagged or a
					// swing-pair head.
					return 2;
				}
				else if (previousPreviousPreviousNotationNum >= 0 && mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousNotationNum).tuplet == 2)
				{
					return -1;
				}
			}
			else if (previousNotationNum >= 0 && nextNotationNum >= 0 && nextNextNotationNum >= 0 &&
					 mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).tuplet == 2     &&
					 mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).tuplet     == 0     &&
					 mainActivity.staffs.get(staffNum).notations.get(nextNextNotationNum).tuplet == 0     &&
					 mainActivity.staffs.get(staffNum).notations.get(notationNum).value     == mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).value &&
					 mainActivity.staffs.get(staffNum).notations.get(notationNum).value     == mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).value &&
					 mainActivity.staffs.get(staffNum).notations.get(notationNum).value     == mainActivity.staffs.get(staffNum).notations.get(nextNextNotationNum).value &&
					(previousPreviousNotationNum < 0 || mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 0))
			{
				// Kind 4 applies when the previous note already holds tag 2 and it, this note and
				// the next two share one value with both followers untagged. Tagging here forms
				// the run that getDrawableTuplet reports as 4 from the previous note.
				return 4;
			}
		}
		return -1;
	}

	/**
	 * Turns the stored tag into the group kind drawn from this note, or -1 when nothing is drawn
	 * here. Only tags 1 and 2 are examined.
	 */
	public int getDrawableTuplet(int staffNum, int notationNum)
	{
		int previousNotationNum, previousPreviousNotationNum, nextNotationNum, nextNextNotationNum, nextNextNextNotationNum;
		int tuplet;
		
		previousNotationNum = mainActivity.dNotation.getPreviousNoteRestIndex(staffNum, notationNum);
		previousPreviousNotationNum = mainActivity.dNotation.getPreviousNoteRestIndex(staffNum, previousNotationNum);
		nextNotationNum = mainActivity.dNotation.getNextNoteRestIndex(staffNum, notationNum);
		nextNextNotationNum = mainActivity.dNotation.getNextNoteRestIndex(staffNum, nextNotationNum);
		nextNextNextNotationNum = mainActivity.dNotation.getNextNoteRestIndex(staffNum, nextNextNotationNum);
		
		tuplet = mainActivity.staffs.get(staffNum).notations.get(notationNum).tuplet;
		
		switch (tuplet)
		{
		case 1: 
			if (nextNotationNum >= 0 && isSwing(staffNum, notationNum, nextNotationNum))
			{
				// A tag 1 whose next note differs by one value step is a swing pair, checked
				// before any longer pattern.
				return 1;
			}
			else if (nextNextNotationNum >= 0 && mainActivity.staffs.get(staffNum).notations.get(nextNextNotationNum).tuplet == 0 &&
					(previousPreviousNotationNum < 0 || mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 0 ||
					 (mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 1 && previousNotationNum >= 0 && isSwing(staffNum, previousPreviousNotationNum, previousNotationNum)) ||
					 (mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 2)))
			{
				// Otherwise a tag 1 is a three-note group when the note after next is untagged and
				// the note two back does not still span here. The rule matches getWritableTuplet,
				// except that any tag 2 two back is accepted.
				return 3;
			}
			else if (nextNextNotationNum >= 0 && mainActivity.staffs.get(staffNum).notations.get(nextNextNotationNum).tuplet == 1 &&
					 nextNextNextNotationNum >= 0 && mainActivity.staffs.get(staffNum).notations.get(nextNextNotationNum).value == mainActivity.staffs.get(staffNum).notations.get(nextNextNextNotationNum).value)
			{
				// Two tag-1 notes two apart, with the second one's value equal to the note after
				// it, are drawn together as kind 5 from the first tag.
				return 5;
			}
			break;
		case 2:
			if (nextNotationNum >= 0 && mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).tuplet == 0)
			{
				// A tag 2 with an untagged next note is a pair only if the previous note is
				// untagged. If the previous note holds any tag this gives -1; when that tag is 2,
				// the previous note's own case already reports 4.
				if (previousNotationNum < 0 || mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).tuplet == 0)
					return 2;
				else
					return -1;
			}
			else if (nextNotationNum >= 0 && mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).tuplet == 2)
				return 4;
			break;
		}
		return -1;
	}
	
	/**
	 * Returns the factor for this note's length: 0.66 or 0.68 in a swing pair or three-note group,
	 * 0.8 across two adjacent tag-1 pairs, 0.75 inside a tag-2 span, and 1.0 otherwise. Each
	 * branch looks for the group head at some offset from this note, and the first match decides,
	 * so swing pairs take precedence.
	 */
	public double getTupletLengthScale(int staffNum, int notationNum)
	{
		int previousNotationNum, previousPreviousNotationNum, previousPreviousPreviousNotationNum, previousPreviousPreviousPreviousNotationNum, nextNotationNum, nextNextNotationNum, nextNextNextNotationNum;
		
		previousNotationNum = mainActivity.dNotation.getPreviousNoteRestIndex(staffNum, notationNum);
		previousPreviousNotationNum = mainActivity.dNotation.getPreviousNoteRestIndex(staffNum, previousNotationNum);
		previousPreviousPreviousNotationNum = mainActivity.dNotation.getPreviousNoteRestIndex(staffNum, previousPreviousNotationNum);
		previousPreviousPreviousPreviousNotationNum = mainActivity.dNotation.getPreviousNoteRestIndex(staffNum, previousPreviousPreviousNotationNum);
		nextNotationNum = mainActivity.dNotation.getNextNoteRestIndex(staffNum, notationNum);
		nextNextNotationNum = mainActivity.dNotation.getNextNoteRestIndex(staffNum, nextNotationNum);
		nextNextNextNotationNum = mainActivity.dNotation.getNextNoteRestIndex(staffNum, nextNextNotationNum);
		
		if (nextNotationNum >= 0 && mainActivity.staffs.get(staffNum).notations.get(notationNum).tuplet == 1 && isSwing(staffNum, notationNum, nextNotationNum))
		{
			// For a swing-pair head with values 4 then 5, 4 is not greater so it gets 0.66. The
			// follower reaches the next branch, compares 5 with 4 and gets 0.68, so the larger
			// value of the pair always gets 0.68.
			if (mainActivity.staffs.get(staffNum).notations.get(notationNum).value > mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).value)
				return 0.68;
			else
				return 0.66;
		}
		else if (previousNotationNum >= 0 && mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).tuplet == 1 && isSwing(staffNum, notationNum, previousNotationNum))
		{
			if (mainActivity.staffs.get(staffNum).notations.get(notationNum).value > mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).value)
				return 0.68;
			else
				return 0.66;
		}
		else if (nextNotationNum >= 0 && nextNextNotationNum >= 0 &&
				 mainActivity.staffs.get(staffNum).notations.get(notationNum).tuplet     == 1 &&
				 mainActivity.staffs.get(staffNum).notations.get(notationNum).value     == mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).value &&
				 mainActivity.staffs.get(staffNum).notations.get(nextNextNotationNum).tuplet == 0 &&
				(previousPreviousNotationNum < 0 || mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 0 || 
				 (mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 1 && previousNotationNum >= 0 && isSwing(staffNum, previousPreviousNotationNum, previousNotationNum)) ||
				 (mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 2)))
		{
			// This note is the first of a three-note tag-1 group: it is tagged, matches the next
			// value, the note after next is untagged, and nothing two back spans here.
			return 0.66;
		}
		else if (previousNotationNum >= 0 && nextNotationNum >= 0 &&
				 mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).tuplet         == 1 &&
				 mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).value     == mainActivity.staffs.get(staffNum).notations.get(notationNum).value &&
				 mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).tuplet     == 0 &&
				(previousPreviousPreviousNotationNum < 0 || mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousNotationNum).tuplet == 0 || 
				 (mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousNotationNum).tuplet == 1 && previousPreviousNotationNum >= 0 && isSwing(staffNum, previousPreviousPreviousNotationNum, previousPreviousNotationNum)) ||
				 (mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousNotationNum).tuplet == 2)))
		{
			// This note is the second member: the previous note holds the tag and the same value.
			return 0.66;
		}
		else if (previousNotationNum >= 0 && previousPreviousNotationNum >= 0 &&
				 mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet         == 1 &&
				 mainActivity.staffs.get(staffNum).notations.get(notationNum).tuplet                     == 0 &&
				 mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).value     == mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).value &&
				(previousPreviousPreviousPreviousNotationNum < 0 || mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousPreviousNotationNum).tuplet == 0 || 
				 (mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousPreviousNotationNum).tuplet == 1 && previousPreviousPreviousNotationNum >= 0 && isSwing(staffNum, previousPreviousPreviousPreviousNotationNum, previousPreviousPreviousNotationNum)) ||
				 (mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousPreviousNotationNum).tuplet == 2)))
		{
			// This note is the third member, found through a tag 1 two back whose value matches
			// the previous note. It gets 0.68 while the first two members get 0.66.
			return 0.68;
		}
		else if (nextNotationNum >= 0 && nextNextNotationNum >= 0 && nextNextNextNotationNum >= 0 &&
				 mainActivity.staffs.get(staffNum).notations.get(notationNum).tuplet         == 1 &&
				 mainActivity.staffs.get(staffNum).notations.get(nextNextNotationNum).tuplet     == 1 &&
				 mainActivity.staffs.get(staffNum).notations.get(notationNum).value     == mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).value &&
				 mainActivity.staffs.get(staffNum).notations.get(nextNextNotationNum).value == mainActivity.staffs.get(staffNum).notations.get(nextNextNextNotationNum).value)
		{
			// This branch and the next three return 0.8 for the four members of two tag-1 pairs
			// whose tags are two apart and whose two notes each share a value. They test this note
			// as first, second, third and fourth member in turn.
			return 0.8000;
		}
		else if (previousNotationNum >= 0 && nextNotationNum >= 0 && nextNextNotationNum >= 0 &&
				mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).tuplet == 1 &&
				mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).tuplet == 1 &&
				mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).value == mainActivity.staffs.get(staffNum).notations.get(notationNum).value &&
				mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).value == mainActivity.staffs.get(staffNum).notations.get(nextNextNotationNum).value)
		{
			return 0.8000;
		}
		else if (previousNotationNum >= 0 && previousPreviousNotationNum >= 0 && nextNotationNum >= 0 &&
				mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 1 &&
				mainActivity.staffs.get(staffNum).notations.get(notationNum).tuplet == 1 &&
				mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).value == mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).value &&
			    mainActivity.staffs.get(staffNum).notations.get(notationNum).value == mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).value)
		{
			return 0.8000;
		}
		else if (previousNotationNum >= 0 && previousPreviousNotationNum >= 0 && previousPreviousPreviousNotationNum >= 0 &&
				mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousNotationNum).tuplet == 1 &&
				mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).tuplet == 1 &&
				mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousNotationNum).value == mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).value &&
				mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).value == mainActivity.staffs.get(staffNum).notations.get(notationNum).value)
		{
			return 0.8000; 
		}
		else if (previousNotationNum >= 0 && previousPreviousNotationNum >= 0 && previousPreviousPreviousNotationNum >= 0 && 
				 previousPreviousPreviousPreviousNotationNum >= 0 &&
				 mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousPreviousNotationNum).tuplet == 1 &&
				 mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet == 1 &&
				 mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousPreviousNotationNum).value == mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousNotationNum).value &&
				 mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).value == mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).value)
		{
			return 0.8000; 
		}
		else if (mainActivity.staffs.get(staffNum).notations.get(notationNum).tuplet != 2 &&
				(previousNotationNum < 0 || mainActivity.staffs.get(staffNum).notations.get(previousNotationNum).tuplet != 2) && 
				(previousPreviousNotationNum < 0 || mainActivity.staffs.get(staffNum).notations.get(previousPreviousNotationNum).tuplet != 2 ||
			    previousPreviousPreviousNotationNum < 0 || mainActivity.staffs.get(staffNum).notations.get(previousPreviousPreviousNotationNum).tuplet != 2))
		{
			// Full length applies when neither this note nor the previous one has tag 2 and no
			// two-tag-2 run ends two back. For example, a lone tag 2 at n0 scales n0 and n1 by
			// 0.75 and n2 by 1.0, while tags 2 at n0 and n1 scale n0 to n3 by 0.75.
			return 1.0; 
		}
		// Reached only inside a tag-2 span.
		return 0.75; 
	}
	
	private boolean isSwing(int staffNum, int notationNum, int nextNotationNum)
	{
		// True when the two values differ by exactly one in either order: 4 and 5 or 5 and 4 pass,
		// while 4 and 4 or 4 and 6 fail.
		return (Math.abs(mainActivity.staffs.get(staffNum).notations.get(notationNum).value - mainActivity.staffs.get(staffNum).notations.get(nextNotationNum).value) == 1);
	}
}
