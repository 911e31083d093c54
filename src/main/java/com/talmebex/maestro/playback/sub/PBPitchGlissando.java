/*
 * Computes glissando steps for playback. getNextPitch moves one semitone from pitch toward
 * lastPitch, and getPitchDifference counts how many such steps lie between two pitches. Both treat
 * pitch classes 1, 3, 6, 8 and 10 (pitch mod 12) as black pitches, which are skipped when the
 * optional flag is set.
 */
package com.talmebex.maestro.playback.sub;

public class PBPitchGlissando
{
	/**
	 * Steps up when lastPitch is higher and down otherwise, so equal pitches step down. If
	 * skipping is allowed and the step lands on a black pitch class, one more step is taken in the
	 * same direction. For example, pitch 60 with lastPitch 64 gives 61, which is black, so the
	 * result is 62.
	 */
	public int getNextPitch(int pitch, int lastPitch, boolean isBlackPitchOptional)
	{
		int nextPitch = 0;
		boolean isBlackPitch = false;
		
		if(lastPitch > pitch)
		{
			nextPitch = pitch+1;
		}
		else
		{
			nextPitch = pitch-1;
		}
		switch(nextPitch%12)
		{
			case 1:
			case 3:
			case 6:
			case 8:
			case 10:
				isBlackPitch = true;
		}
		
		if(isBlackPitchOptional && isBlackPitch)
		{
			if(lastPitch > nextPitch)
			{
				nextPitch = nextPitch+1;
			}
			else
			{
				nextPitch = nextPitch-1;
			}
		}
		
		return nextPitch;
	}
	/**
	 * Counts from the lower pitch up to, but not including, the higher one. A black pitch class
	 * counts only as the first step or when skipping is off. For example, 60 to 64 gives 2 with
	 * the flag and 4 without, and equal pitches give 0.
	 */
	public int getPitchDifference(int pitch1, int pitch2, boolean isBlackPitchFirstOptional)
	{
		if(pitch1 > pitch2)
		{
			int k = pitch1;
			pitch1 = pitch2;
			pitch2 = k;
		}
		int noOfKeyPresses = 0;
		for(int i=0; i<(pitch2-pitch1); i++)
		{
			switch((pitch1+i)%12)
			{
				case 0:
					noOfKeyPresses ++;
					break;
				case 1:
					if(i==0)
					{
						noOfKeyPresses ++;
					}
					else if(!isBlackPitchFirstOptional)
					{
						noOfKeyPresses ++;
					}
					break;
				case 2:
					noOfKeyPresses ++;
					break;
				case 3:
					if(i==0)
					{
						noOfKeyPresses ++;
					}
					else if(!isBlackPitchFirstOptional)
					{
						noOfKeyPresses ++;
					}
					break;
				case 4:
					noOfKeyPresses ++;
					break;
				case 5:
					noOfKeyPresses ++;
					break;
				case 6:
					if(i==0)
					{
						noOfKeyPresses ++;
					}
					else if(!isBlackPitchFirstOptional)
					{
						noOfKeyPresses ++;
					}
					break;
				case 7:
					noOfKeyPresses ++;
					break;
				case 8:
					if(i==0)
					{
						noOfKeyPresses ++;
					}
					else if(!isBlackPitchFirstOptional)
					{
						noOfKeyPresses ++;
					}
					break;
				case 9:
					noOfKeyPresses ++;
					break;
				case 10:
					if(i==0)
					{
						noOfKeyPresses ++;
					}
					else if(!isBlackPitchFirstOptional)
					{
						noOfKeyPresses ++;
					}
					break;
				case 11:
					noOfKeyPresses ++;
					break;
			}
		}
		return noOfKeyPresses;
	}
}
