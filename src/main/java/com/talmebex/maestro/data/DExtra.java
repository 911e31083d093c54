/*
 * Reads and edits the per-notation markings of the score that MainActivity holds in its staffs
 * list. These markings include accidentals, dots, beams, ties, slurs, tempo changes, grace notes,
 * text, pedals, symbols and repeats. Each method indexes a staff, then a notation, and sometimes a
 * note, and reads or writes that object's fields directly, so every change is immediately visible
 * to the rest of the program. Callers must pass valid indices, because only a few removers check
 * bounds. Staff 0 serves as the master track for ritardando, repeat and navigation markers, and
 * the repeat setters copy staff 0's value onto every other staff at the same notation index.
 */
package com.talmebex.maestro.data;

import com.talmebex.maestro.main.MainActivity;
import com.talmebex.maestro.resource.MScale;

/**
 * Keeps no state besides the MainActivity reference, so every call works on whatever the staffs
 * list holds at that moment.
 */
public class DExtra 
{
    //--------------------
    //CLASS
    //--------------------
    private MainActivity mainActivity;
    
    //--------------------
    //CONSTRUCTOR
    //--------------------
    public DExtra(MainActivity mainActivity)
    {
        // The reference is the only route to the score data, dNote, dNotation, dSetting and the
        // logging and text-filter helpers used below.
        this.mainActivity = mainActivity;
    }
    
    //--------------------
    //GLOBAL OPERATION
    //--------------------
    
    public void addAccidental(int staffIndex, int notationIndex, int noteIndex, int accidental)
    {
        // Codes 5 and 6 toggle with the doubled codes 55 and 66. If a note already holds 5,
        // applying 5 stores 55. Applying 5 again to 55 fails the equality test and stores 5 again,
        // so repeated calls alternate 5, 55, 5.
        switch(accidental)
        {
            case 5:
                //double accidental
                if(mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(noteIndex).accidental == 5)
                {
                    mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(noteIndex).accidental = 55;
                }
                else
                {
                    mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(noteIndex).accidental = accidental;
                }
                break;
            case 6:
                //double accidental
                if(mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(noteIndex).accidental == 6)
                {
                    mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(noteIndex).accidental = 66;
                }
                else
                {
                    mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(noteIndex).accidental = accidental;
                }
                break;
            default:
                // Every other code overwrites the note's value outright, including a doubled 55 or
                // 66.
                mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(noteIndex).accidental = accidental;
                break;
        }
    }
    
    public void removeAccidental(int staffIndex, int notationIndex, int noteIndex)
    {
        // -1 is the "no accidental" value that isExtraExist tests against.
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(noteIndex).accidental = -1;
    }
    
    public void addDot(int staffIndex, int notationIndex, int noteIndex)
    {
        // noteIndex -1 dots the whole notation without touching any note's dot count. The first
        // call sets isDotted, and a later call adds isDoubleDotted while leaving isDotted true.
        if(noteIndex == -1)
        {
            if(!mainActivity.staffs.get(staffIndex).notations.get(notationIndex).isDotted)
            {
                mainActivity.staffs.get(staffIndex).notations.get(notationIndex).isDotted = true;
            }
            else
            {
                mainActivity.staffs.get(staffIndex).notations.get(notationIndex).isDoubleDotted = true;
            }
        }
        else
        {
            // The per-note dot count steps from 0 to 1 to 2 and raises the matching notation flag,
            // so one dotted note marks its whole notation. A note already at 2, or holding any
            // other value, is left unchanged.
            switch(mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(noteIndex).dot)
            {
                case 0:
                    mainActivity.staffs.get(staffIndex).notations.get(notationIndex).isDotted = true;
                    mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(noteIndex).dot = 1;
                    break;
                case 1:
                    mainActivity.staffs.get(staffIndex).notations.get(notationIndex).isDoubleDotted = true;
                    mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(noteIndex).dot = 2;
                    break;
            }
        }
    }
    
    /**
     * Clears both notation flags and resets the dot of each of the first noteSize notes, which
     * assumes noteSize matches the length of the notes list.
     */
    public void removeDot(int staffIndex, int notationIndex)
    {
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).isDotted = false;
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).isDoubleDotted = false;
        
        for(int i = 0; i < mainActivity.staffs.get(staffIndex).notations.get(notationIndex).noteSize; i++)
        {
            mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(i).dot = 0;
        }
    }
    
    public boolean isBeam(int staffIndex, int notationIndex)
    {
        // Any nonzero beam code counts, whether 1, 2 or another value stored by addBeam.
        if(mainActivity.staffs.get(staffIndex).notations.get(notationIndex).beam != 0)
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * Both tests compare y values from dNote against one threshold, line[4] of the staff minus
     * MScale.PITCH_GAP. A chord can pass both tests, and in that case later steps narrow the
     * choice using note lengths and the neighbouring notations.
     */
    public int getDrawableBeam(int staffIndex, int currentNotation, int prev2Notation, int nextNotation) 
    {
        //returns 1 when the beam can go up, 2 when it can only go down, otherwise 0
        
        boolean isCurrentUp = false;
        boolean isCurrentDown = false;
        
        //check highest pitch
        if(mainActivity.dNote.getHighestPitchY(staffIndex, currentNotation) < (mainActivity.staffs.get(staffIndex).line[4] - MScale.PITCH_GAP))
        {
            // Set only when the highest pitch's y is strictly less than the threshold. A y exactly
            // on the threshold goes to the other test instead.
            isCurrentUp = true;
        }

        //check lowest pitch
        if(mainActivity.dNote.getLowestPitchY(staffIndex, currentNotation) >= (mainActivity.staffs.get(staffIndex).line[4] - MScale.PITCH_GAP))
        {
            // Uses >=, so the two tests split the y range at the threshold with no gap between
            // them.
            isCurrentDown = true;
        }



        //check highest pitch and lowest pitch.
        //compare longest tail with the length then
        //decide which direction to go

        if(isCurrentUp && isCurrentDown)
        {
            // Both directions fit, so the length of the last note is compared with the length of
            // the first. Equal lengths keep both options, a longer last note keeps only up, and a
            // shorter one keeps only down. This needs at least one note in the notation.
            if(mainActivity.staffs.get(staffIndex).notations.get(currentNotation).notes.get(mainActivity.staffs.get(staffIndex).notations.get(currentNotation).noteSize - 1).length == mainActivity.staffs.get(staffIndex).notations.get(currentNotation).notes.get(0).length)
            {
                isCurrentUp = true;
                isCurrentDown = true;
            }
            else if(mainActivity.staffs.get(staffIndex).notations.get(currentNotation).notes.get(mainActivity.staffs.get(staffIndex).notations.get(currentNotation).noteSize - 1).length > mainActivity.staffs.get(staffIndex).notations.get(currentNotation).notes.get(0).length)
            {
                isCurrentUp = true;
                isCurrentDown = false;
            }
            else
            {
                isCurrentUp = false;
                isCurrentDown = true;
            }
        }

        //check prev
        if(isCurrentUp && mainActivity.staffs.get(staffIndex).notations.get(prev2Notation).beam == 2)
        {
            // A notation at prev2Notation with beam code 2 rules out choosing 1 here, and beam
            // code 1 there rules out choosing 2, so the new code never opposes that notation's
            // beam.
            isCurrentUp = false;
        }
        if(isCurrentDown && mainActivity.staffs.get(staffIndex).notations.get(prev2Notation).beam == 1)
        {
            isCurrentDown = false;
        }

        //check next
        if(isCurrentUp && (mainActivity.dNote.getHighestPitchY(staffIndex, nextNotation) >= (mainActivity.staffs.get(staffIndex).line[4] - MScale.PITCH_GAP) || mainActivity.staffs.get(staffIndex).notations.get(nextNotation).beam == 2))
        {
            // The next notation also vetoes up when its highest pitch's y is at or past the
            // threshold or it carries beam 2. It vetoes down when its lowest pitch's y is below
            // the threshold or it carries beam 1.
            isCurrentUp = false;
        }
        if(isCurrentDown && (mainActivity.dNote.getLowestPitchY(staffIndex, nextNotation) < (mainActivity.staffs.get(staffIndex).line[4] - MScale.PITCH_GAP) || mainActivity.staffs.get(staffIndex).notations.get(nextNotation).beam == 1))
        {
            isCurrentDown = false;
        }

        // When both directions survive, 1 wins. For example, a chord spanning the threshold with
        // equal first and last lengths and neutral neighbours returns 1.
        if(isCurrentUp && isCurrentDown)
        {
            return 1;
        }
        else if(isCurrentUp && !isCurrentDown)
        {
            return 1;
        }
        else if(!isCurrentUp && isCurrentDown)
        {
            return 2;
        }

        //else
        return 0;
    }
    
    public void addBeam(int staffIndex, int notationIndex, int beam)
    {
        // Stores the code unchecked. Codes 1 and 2 are the ones getDrawableBeam compares against.
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).beam = beam;
    }
    
    public void removeBeam(int staffIndex, int notationIndex, boolean isLocked)
    {
        // Out-of-range indices, including -1 from a caller stepping back from the first notation,
        // return silently.
        if(notationIndex < 0 || notationIndex >= mainActivity.staffs.get(staffIndex).notationSize)
        {
            return;
        }
        
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).beam = 0;
        // The tail direction is recomputed after the beam is cleared, so the tail is chosen
        // without the beam in effect.
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).setTailDirection();
        
        if(isLocked)
        {
            // When locked, the beam is also cleared on the nearest earlier notation of type 0,
            // skipping notations of other types. The break limits this to that single notation.
            for(int i = (notationIndex - 1); i >= 0; i--)
            {
                //backward search of chord
                if(mainActivity.staffs.get(staffIndex).notations.get(i).type == 0)
                {
                    mainActivity.staffs.get(staffIndex).notations.get(i).beam = 0;
                    mainActivity.staffs.get(staffIndex).notations.get(i).setTailDirection();
                    
                    break;
                }
            }
        }
    }
    
    public void addTie(int staffIndex, int notationIndex, int noteIndex)
    {
        //assume this notation contain at least one note
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).isTied = true;
        // Only the chosen note is tied, but the notation flag marks the whole notation as tied.
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(noteIndex).isTied = true;
    }
    
    public void removeTie(int staffIndex, int notationIndex, boolean isLocked)
    {
        // Only negative indices are rejected, so an index at or past notationSize is not caught
        // here.
        if(notationIndex < 0)
        {
            return;
        }
        
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).isTied = false;
        
        // Every note of the notation loses its tie, not just the one that addTie marked.
        for(int i = 0; i < mainActivity.staffs.get(staffIndex).notations.get(notationIndex).noteSize; i++)
        {
            mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(i).isTied = false;
        }
        
        // The tie is also cleared on the nearest earlier type-0 notation when this notation is not
        // type 0, or when the caller passes isLocked. For example, with index 5 of type 1, index 4
        // of type 2 and index 3 of type 0, index 3 is cleared.
        if(mainActivity.staffs.get(staffIndex).notations.get(notationIndex).type != 0 || isLocked)
        {
            for(int i = (notationIndex - 1); i >= 0; i--)
            {
                //backward search of chord
                if(mainActivity.staffs.get(staffIndex).notations.get(i).type == 0)
                {
                    mainActivity.staffs.get(staffIndex).notations.get(i).isTied = false;
                    
                    for(int j = 0; j < mainActivity.staffs.get(staffIndex).notations.get(i).noteSize; j++)
                    {
                        mainActivity.staffs.get(staffIndex).notations.get(i).notes.get(j).isTied = false;
                    }
                    
                    break;
                }
            }
        }
    }
    
    public void addGlissando(int staffIndex, int notationIndex, boolean isFromThis)
    {
        if(isFromThis)
        {
            // 1 marks the glissando as starting at this notation, and 2 as not starting here.
            mainActivity.staffs.get(staffIndex).notations.get(notationIndex).glissando = 1;
        }
        else
        {
            mainActivity.staffs.get(staffIndex).notations.get(notationIndex).glissando = 2;
        }
    }
    
    public void removeGlissando(int staffIndex, int notationIndex, boolean isLocked)
    {
        // Rejects only negative indices, as removeTie does.
        if(notationIndex < 0)
        {
            return;
        }
        
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).glissando = 0;
        
        if(isLocked)
        {
            // When locked, the search clears only the first earlier type-0 notation and stops.
            for(int i = (notationIndex - 1); i >= 0; i--)
            {
                //backward search of companion
                if(mainActivity.staffs.get(staffIndex).notations.get(i).type == 0)
                {
                    mainActivity.staffs.get(staffIndex).notations.get(i).glissando = 0;
                    
                    break;
                }
            }
        }
    }

    public void addGhostNote(int staffIndex, int notationIndex)
    {
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).isGhostNote = true;
    }
    
    public void removeGhostNote(int staffIndex, int notationIndex)
    {
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).isGhostNote = false;
    }

    /**
     * Each call moves the slur code through the cycle 0, 1, 2, 3, 4, 1, so once set it cycles
     * through 1 to 4 and never returns to 0. Only removeSlur resets it. Codes outside 0 to 4 stay
     * as they are.
     */
    public void addSlur(int staffIndex, int notationIndex)
    {
        switch (mainActivity.staffs.get(staffIndex).notations.get(notationIndex).slur)
        {
            case 0:
                mainActivity.staffs.get(staffIndex).notations.get(notationIndex).slur = 1;
                break;
            case 1:
                mainActivity.staffs.get(staffIndex).notations.get(notationIndex).slur = 2;
                break;
            case 3:
                mainActivity.staffs.get(staffIndex).notations.get(notationIndex).slur = 4;
                break;
            case 4:
                mainActivity.staffs.get(staffIndex).notations.get(notationIndex).slur = 1;
                break;
            case 2:
                mainActivity.staffs.get(staffIndex).notations.get(notationIndex).slur = 3;
                break;
            default:
                break;
        }
    }
    
    public void removeSlur(int staffIndex, int notationIndex)
    {
        // An out-of-range index is ignored silently, unlike most setters in this class.
        if(notationIndex >= 0 && notationIndex < mainActivity.staffs.get(staffIndex).notationSize)
        {
            mainActivity.staffs.get(staffIndex).notations.get(notationIndex).slur = 0;
        }
    }
    
    public void addOctave(int staffIndex, int notationIndex, int octave)
    {
        // The octave code is stored unchecked, and 0 is the cleared value that isExtraExist tests.
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).octave = octave;
    }
    
    public void removeOctave(int staffIndex, int notationIndex)
    {
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).octave = 0;
    }

    /**
     * Writes to staff 0 only. A type-2 notation whose articulation is 1000 or more is skipped,
     * since getRitardandoRatio reads that pairing as a tempo value of articulation minus 1000.
     */
    public void addRitardando(int notationIndex)
    {
        //apply to master track only

        if(mainActivity.staffs.get(0).notations.get(notationIndex).type != 2 || mainActivity.staffs.get(0).notations.get(notationIndex).articulation < 1000)
        {
            //only one option here - apply until tempo were given at any position, or till the end of the song

            mainActivity.staffs.get(0).notations.get(notationIndex).ritardando = 1;
        }
    }

    /**
     * Shares the ritardando field with addRitardando, storing 2 instead of 1, so a notation
     * carries either a ritardando or an accelerando, never both.
     */
    public void addAccelerando(int notationIndex)
    {
        //apply to master track only

        if(mainActivity.staffs.get(0).notations.get(notationIndex).type != 2 || mainActivity.staffs.get(0).notations.get(notationIndex).articulation < 1000)
        {
            //only one option here - apply until tempo were given at any position, or till the end of the song

            mainActivity.staffs.get(0).notations.get(notationIndex).ritardando = 2;
        }
    }
    
    /**
     * Clears both the ritardando code 1 and the accelerando code 2 on staff 0.
     */
    public void removeRitardando(int notationIndex)
    {
        //apply to master track only

        mainActivity.staffs.get(0).notations.get(notationIndex).ritardando = 0;
    }
    
    /**
     * Finds the contiguous run of staff-0 notations that share this notation's ritardando code and
     * counts the notations of type 0 or 1 in that run. It then takes this notation's 1-based
     * position in the run and an exit tempo, and returns a tempo multiplier. The multiplier is 1
     * when there is no change, below 1 for a ritardando and above 1 for an accelerando.
     */
    public double getRitardandoRatio(int notationIndex, int currentTempo)
    {
        //apply to master track only

        int totalCounter;
        int currentIndex;
        int range;
        int exitTempo;
        int noneSpaceIndex;
        double modifier;
        double step;

        if(mainActivity.staffs.get(0).notations.get(notationIndex).ritardando == 0)
        {
            // With no ritardando or accelerando here, tempo is unchanged.
            return 1;
        }


        //backward search

        range = 0;
        // The counter starts at -1 because both searches visit notationIndex itself. If that
        // notation is type 0 or 1, it is counted twice.
        totalCounter = -1;
        currentIndex = notationIndex;

        while(true)
        {
            // The bounds check comes before the get, so the search stops cleanly at index 0
            // without reading index -1.
            if((notationIndex - range) >= 0 && mainActivity.staffs.get(0).notations.get(notationIndex - range).ritardando == mainActivity.staffs.get(0).notations.get(notationIndex).ritardando)
            {
                range++;

                // Ends at the first index of the run. For a run covering 3 to 7 with notationIndex
                // 5, the search visits 5, 4 and 3, so currentIndex is 3 and range is 3 when index
                // 2 fails.
                currentIndex = notationIndex - range + 1;

                // Only notations of type 0 or 1 count toward the run length used to divide the
                // tempo change.
                if(mainActivity.staffs.get(0).notations.get(notationIndex - range + 1).type == 0 || mainActivity.staffs.get(0).notations.get(notationIndex - range + 1).type == 1)
                {
                   totalCounter++; 
                }
            }
            else
            {
                break;
            }
        }


        //forward search

        range = 0;

        // In the same example, this search visits 5, 6 and 7 and leaves range at 3, so
        // notationIndex + range - 1 is 7, the last index of the run.
        while(true)
        {
            if((notationIndex + range) < mainActivity.staffs.get(0).notationSize && mainActivity.staffs.get(0).notations.get(notationIndex + range).ritardando == mainActivity.staffs.get(0).notations.get(notationIndex).ritardando)
            {
                range++;

                if(mainActivity.staffs.get(0).notations.get(notationIndex + range - 1).type == 0 || mainActivity.staffs.get(0).notations.get(notationIndex + range - 1).type == 1)
                {
                   totalCounter++; 
                }
            }
            else
            {
                break;
            }
        }


        //get the exiting tempo for ratio calculation

        noneSpaceIndex = mainActivity.dNotation.getNextNonSpaceIndex(0, notationIndex + range - 1);
        // The index searched from is the run's last notation, and a negative result is treated as
        // no following notation. Without a tempo marker after the run, the exit tempo equals
        // currentTempo, which sends both branches below to the fixed step.
        exitTempo = currentTempo;

        // A type-2 notation with articulation of 1000 or more encodes a tempo, so an articulation
        // of 1090 yields an exit tempo of 90.
        if(noneSpaceIndex >= 0 && mainActivity.staffs.get(0).notations.get(noneSpaceIndex).type == 2 && mainActivity.staffs.get(0).notations.get(noneSpaceIndex).articulation >= 1000)
        {
            exitTempo = mainActivity.staffs.get(0).notations.get(noneSpaceIndex).articulation - 1000;
        }


        //modifier / step calculation

        step = 0.1;

        // A ritardando uses the linear slowdown toward a slower exit tempo, and otherwise a fixed
        // 0.1 step per position.
        if(mainActivity.staffs.get(0).notations.get(notationIndex).ritardando == 1)
        {
            if(exitTempo < currentTempo)
            {
                // The tempo gap is spread evenly over the counted notations. With currentTempo
                // 120, exitTempo 60, totalCounter 4 and position 3, the result is 1 - (60/4)/120*3
                // = 0.625. A totalCounter of 0 makes the double division infinite, and the floor
                // below then returns 0.1.
                modifier = 1 - (((currentTempo - exitTempo) / (double)totalCounter) / (double)currentTempo * (notationIndex - currentIndex + 1));
                modifier = modifier <= 0.1 ? 0.1 : modifier;    //min value = 0.1

                return modifier;
            }

            // With no slower exit tempo, position 3 gives 0.7, and the 0.3 floor applies from
            // position 7 on.
            modifier = 1 - (step * (notationIndex - currentIndex + 1));
            modifier = modifier <= 0.3 ? 0.3 : modifier;

            return modifier;
        }

        if(mainActivity.staffs.get(0).notations.get(notationIndex).ritardando == 2)
        {
            if(exitTempo > currentTempo)
            {
                // The gap is scaled by exitTempo rather than currentTempo, and this branch has no
                // cap. With currentTempo 100, exitTempo 150, totalCounter 5 and position 2, the
                // result is 1 + (50/5)/150*2, about 1.133.
                modifier = 1 + (((exitTempo - currentTempo) / (double)totalCounter) / (double)exitTempo * (notationIndex - currentIndex + 1));

                return modifier;
            }

            // With no faster exit tempo, position 3 gives 1.3, and the 1.8 cap applies from
            // position 8 on.
            modifier = 1 + (step * (notationIndex - currentIndex + 1));
            modifier = modifier >= 1.8 ? 1.8 : modifier;

            return modifier;
        }

        // Ritardando codes other than 1 and 2 leave the tempo unchanged.
        return 1;
    }
    
    public void addEnding(int staffIndex, int notationIndex, int ending)
    {
        // The ending code is stored unchecked, and 0 is the cleared value. isExtraExist reads the
        // ending from staff 0 only.
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).ending = ending;
    }
    
    public void removeEnding(int staffIndex, int notationIndex)
    {
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).ending = 0;
    }
    
    /**
     * Sets grace type 2, whose counter is 1 and whose length offset is 1 in the helpers below. The
     * single pitch comes from the first note, so the notation needs at least one note. Clefs 3, 4
     * and 9 copy that note's pitch, and every other clef stores the pitch minus 1, both as strings
     * in the backtick-list format that getGraceNotePitch parses.
     */
    public void addGraceNote(int staffIndex, int notationIndex)
    {
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).graceNoteType = 2;
        
        //pitch
        if(mainActivity.staffs.get(staffIndex).clef == 3 || mainActivity.staffs.get(staffIndex).clef == 4 || mainActivity.staffs.get(staffIndex).clef == 9)
        {
            mainActivity.staffs.get(staffIndex).notations.get(notationIndex).graceNotePitch = String.valueOf(mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(0).pitch);
        }
        else
        {
            mainActivity.staffs.get(staffIndex).notations.get(notationIndex).graceNotePitch = String.valueOf(mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(0).pitch - 1);
        }
        
        //accidental
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).graceNoteAccidental = "-1";
    }
    
    public void removeGraceNote(int staffIndex, int notationIndex)
    {
        // These are the cleared values: type 0 is what isExtraExist treats as absent, and the
        // accidental "-1" parses to -1.
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).graceNoteType = 0;
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).graceNotePitch = "0";
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).graceNoteAccidental = "-1";
    }
    
    public int getGraceNoteCounter(int type)
    {
        // The sign of the type is ignored, so -23 is read as 23.
        type = Math.abs(type);
        
        // Types below 10 give one grace note. Otherwise the ones digit is the count, so 23 gives 3
        // and 20 gives 0.
        if(type < 10)
        {
            return 1;
        }
        
        return ((type) % 10);
    }
    
    /**
     * Adds an offset to the first note's length and caps the sum at 7. The offset is 1 for types
     * below 10 and the tens part of the absolute type otherwise. Length 3 with type 23 gives 5,
     * and length 6 with type 35 gives 9, which is capped to 7.
     */
    public int getGraceNoteAbsoluteValue(int staffIndex, int notationIndex)
    {
        int value;
        
        if(mainActivity.staffs.get(staffIndex).notations.get(notationIndex).noteSize == 0)
        {
            // A notation with no notes has no length to start from and returns -1.
            return -1;
        }
        
        value = mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(0).length;
        
        if(Math.abs(mainActivity.staffs.get(staffIndex).notations.get(notationIndex).graceNoteType) < 10)
        {
            value += 1;
        }
        else
        {
            value += (Math.abs(mainActivity.staffs.get(staffIndex).notations.get(notationIndex).graceNoteType) / 10);
        }
        
        if(value > 7)
        {
            value = 7;
        }
        
        return value;
    }
    
    /**
     * Splits a backtick-separated list into noteCounter integers. Once no backtick remains, the
     * last value repeats for the remaining slots, so "5`7" with a counter of 3 gives [5, 7, 7].
     * Values past the counter are ignored, a counter of 0 gives an empty array, and a non-numeric
     * part throws NumberFormatException to the caller.
     */
    public int[] getGraceNotePitch(int noteCounter, String notePitch)
    {
        int[] value = new int[noteCounter];
        
        for(int i = 0; i < noteCounter; i++)
        {
            if(notePitch.contains("`"))
            {
                value[i] = Integer.parseInt(notePitch.substring(0, notePitch.indexOf("`")));
                notePitch = notePitch.substring((notePitch.indexOf("`") + 1), notePitch.length());
            }
            else
            {
                value[i] = Integer.parseInt(notePitch);
            }
        }
        
        return value;
    }
    
    /**
     * Parses the same way as getGraceNotePitch, so the default "-1" with a counter of 2 gives [-1,
     * -1].
     */
    public int[] getGraceNoteAccidental(int noteCounter, String noteAccidental)
    {
        int[] value = new int[noteCounter];
        
        for(int i = 0; i < noteCounter; i++)
        {
            if(noteAccidental.contains("`"))
            {
                value[i] = Integer.parseInt(noteAccidental.substring(0, noteAccidental.indexOf("`")));
                noteAccidental = noteAccidental.substring((noteAccidental.indexOf("`") + 1), noteAccidental.length());
            }
            else
            {
                value[i] = Integer.parseInt(noteAccidental);
            }
        }
        
        return value;
    }
    
    public void addArpeggio(int staffIndex, int notationIndex)
    {
        // Type 0 turns the arpeggio on, since isExtraExist treats only -1 as absent. Speed starts
        // at 2.
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).arpeggioType = 0;
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).arpeggioSpeed = 2;
    }
    
    public void removeArpeggio(int staffIndex, int notationIndex)
    {
        // Type -1 is the absent value, and speed returns to the same 2 that addArpeggio sets.
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).arpeggioType = -1;
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).arpeggioSpeed = 2;
    }
    
    public void removeArticulation(int staffIndex, int notationIndex)
    {
        // -1 is the absent value that isExtraExist compares against.
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).articulation = -1;
    }
        
    public void addArticulation(int staffIndex, int notationIndex, int articulation)
    {
        // Stores the code unchecked. Codes 300 to 303 are the ones the da capo, fine, segno and
        // coda lookups search for, and on type-2 notations, 1000 or more is read as a tempo.
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).articulation = articulation;
    }
    
    public void addDynamics(int staffIndex, int notationIndex, int dynamic)
    {
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).dynamic = dynamic;
    }
    
    public void removeDynamics(int staffIndex, int notationIndex)
    {
        // -1 is the absent dynamic value.
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).dynamic = -1;
    }
    
    public void addTextChord(int staffIndex, int notationIndex, String text)
    {
        //remove enter (chord text only)
        if(text.contains(("\n")))
        {
            // Line breaks become spaces before filtering, so chord text stays on one line. Lyrics
            // skip this step and are filtered with both flags false.
            text = text.replace("\n", " ");
        }
        
        //transfer/replace system character
        text = mainActivity.filterSystemChar(text, true, true);
        
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).textChord = text;
    }
    
    public void addTextLyric(int staffIndex, int notationIndex, String text)
    {
        //transfer/replace system character
        text = mainActivity.filterSystemChar(text, false, false);
        
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).textLyric = text;
    }
    
    public void addPedal(int staffIndex, int notationIndex, int pedal)
    {
        // Pedal codes are stored unchecked. removePedal relies on codes 3 and 4 mapping down to 1
        // and 2.
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).pedal = pedal;
    }
    
    public void removePedal(int staffIndex, int notationIndex)
    {
        // After clearing this notation, the forward walk clears pedals on following notations of
        // types other than 0 or 1. It stops at the first notation of type 0 or 1, which moves from
        // code 3 or 4 to 1 or 2. For example, a type-2 notation with pedal 5 becomes 0, then a
        // type-0 notation with pedal 4 becomes 2 and the walk ends.
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).pedal = 0;
        
        for(int i = (notationIndex + 1); i < mainActivity.staffs.get(staffIndex).notationSize; i++)
        {
            //forward search
            
            if((mainActivity.staffs.get(staffIndex).notations.get(i).type != 0 && mainActivity.staffs.get(staffIndex).notations.get(i).type != 1))
            {
                mainActivity.staffs.get(staffIndex).notations.get(i).pedal = 0;
            }
            else
            {
                if(mainActivity.staffs.get(staffIndex).notations.get(i).pedal == 3 || mainActivity.staffs.get(staffIndex).notations.get(i).pedal == 4)
                {
                    mainActivity.staffs.get(staffIndex).notations.get(i).pedal -= 2;
                }
                
                break;
            }
        }
    }
    
    public void addBreathMark(int staffIndex, int notationIndex)
    {
        // extraSymbol1 holds a single symbol, so a breath mark replaces any rehearsal mark or bow
        // mark already there.
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).extraSymbol1 = "BREATH";
    }

    public void addRehearsalMark(int staffIndex, int notationIndex)
    {
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).extraSymbol1 = "REHEARSAL";
    }
    
    /**
     * Builds a rehearsal label from the count of "REHEARSAL" marks at or before notationIndex on
     * the given staff. The label style comes from dSetting.rehearsalMark: 0 for letters, 1 for
     * INTRO followed by letters, and 2 for numbers.
     */
    public String getRehearsalText(int staffIndex, int notationIndex, boolean isNext)
    {
        int rehearsalCounter;
        
        //no rehearsal exist in this position
        if(notationIndex == -1 || notationIndex >= mainActivity.staffs.get(staffIndex).notationSize)
        {
            // For index -1 or past the end, styles 0, 1 and 2 return their first label without
            // counting.
            switch(mainActivity.dSetting.rehearsalMark)
            {
                case 0:
                    return "A";
                case 1:
                    return "INTRO";
                case 2:
                    return "1";
            }
        }
        
        // The counter starts at -1 so that the first mark found maps to label 0, and the mark on
        // notationIndex itself is included.
        rehearsalCounter = -1;
        
        //count rehearsal marks up to this position
        for(int i = 0; i <= notationIndex; i++)
        {
            if(mainActivity.staffs.get(staffIndex).notations.get(i).extraSymbol1.equals("REHEARSAL"))
            {
                rehearsalCounter++;
            }
        }
        
        // isNext previews the label the next mark would receive, one past the current count.
        if(isNext)
        {
            rehearsalCounter++;
        }
        
        switch(mainActivity.dSetting.rehearsalMark)
        {
            case 0:
                // Letters wrap after 26, so a count of 27 gives "B".
                return String.valueOf((char)((rehearsalCounter % 26) + (int)('A')));
            case 1:
                // The first mark is INTRO and letters start from the second, so a count of 1 gives
                // "A".
                return rehearsalCounter == 0 ? "INTRO" : String.valueOf((char)(((rehearsalCounter - 1) % 26) + (int)('A')));
            case 2:
                // Numbers are 1-based, so a count of 0 gives "1".
                return String.valueOf(rehearsalCounter + 1);
        }
        
        // Reached only for a rehearsalMark value other than 0, 1 or 2.
        return "?";
    }

    public void addDownBow(int staffIndex, int notationIndex)
    {
        // Like the other extraSymbol1 setters, this replaces whatever symbol was there.
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).extraSymbol1 = "BOW_DOWN";
    }
    
    public void addUpBow(int staffIndex, int notationIndex)
    {
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).extraSymbol1 = "BOW_UP";
    }
    
    public void removeExtraSymbol1(int staffIndex, int notationIndex)
    {
        // An empty string is the absent value that isExtraExist checks for.
        mainActivity.staffs.get(staffIndex).notations.get(notationIndex).extraSymbol1 = "";
    }
    
    /**
     * Parses the digits after the last "R". In "REPEAT_COUNTER3" that "R" ends COUNTER, so the
     * result is 3. Any failure is logged and returns 0.
     */
    public int getRepeatNumber(String condition)
    {
        try
        {
            return Integer.parseInt(condition.substring((condition.lastIndexOf("R") + 1), condition.length()));
        }
        catch(Exception e)
        {
            mainActivity.myLog("getRepeatNumber():" + e);
        }
        
        return 0;
    }
    
    /**
     * Steps the repeat count on staff 0 through 2, 3, 4 and then clears it. A fresh marker starts
     * at 2 and replaces any other extraSymbol2 content, such as a repeat condition or an
     * instrument entry.
     */
    public void setRepeatNumber(int notationIndex)
    {
        int repeatNumber;
        
        // The check only looks for the text, so any string containing REPEAT_COUNTER counts as an
        // existing counter.
        if(!mainActivity.staffs.get(0).notations.get(notationIndex).extraSymbol2.contains("REPEAT_COUNTER"))
        {
            mainActivity.staffs.get(0).notations.get(notationIndex).extraSymbol2 = "REPEAT_COUNTER" + 2;
        }
        else
        {
            //repeat exists, step up the count; past 4 it is removed
            
            repeatNumber = (getRepeatNumber(mainActivity.staffs.get(0).notations.get(notationIndex).extraSymbol2));
            repeatNumber++;
            
            // From a count of 4, the increment reaches 5 and the marker is removed.
            if(repeatNumber > 4)
            {
                mainActivity.staffs.get(0).notations.get(notationIndex).extraSymbol2 = "";
            }
            else
            {
                mainActivity.staffs.get(0).notations.get(notationIndex).extraSymbol2 = "REPEAT_COUNTER" + repeatNumber;
            }
        }
        
        //copy the result to the others
        for(int i = 1; i < mainActivity.staffSize; i++)
        {
            // Every staff gets staff 0's extraSymbol2 at this index, so each staff must have at
            // least notationIndex + 1 notations.
            mainActivity.staffs.get(i).notations.get(notationIndex).extraSymbol2 = mainActivity.staffs.get(0).notations.get(notationIndex).extraSymbol2;
        }
    }
    
    /**
     * Parses the digits after the last "N", which ends CONDITION, so "REPEAT_CONDITION-24" gives
     * -24. Failures are logged and return 0.
     */
    public int getRepeatCondition(String condition)
    {
        try
        {
            return Integer.parseInt(condition.substring((condition.lastIndexOf("N") + 1), condition.length()));
        }
        catch(Exception e)
        {
            mainActivity.myLog("getRepeatCondition():" + e);
        }
        
        return 0;
    }
    
    /**
     * Cycles the condition through 12, 24, 36, -12, -24 and -36, then clears it, starting at 12
     * when no condition exists. A parsed value outside the six cases, including 0 from a parse
     * failure, matches no case and leaves the string unchanged, though it is still copied to the
     * other staffs.
     */
    public void setRepeatCondition(int notationIndex)
    {
        int type;
        
        if(!mainActivity.staffs.get(0).notations.get(notationIndex).extraSymbol2.contains("REPEAT_CONDITION"))
        {
            mainActivity.staffs.get(0).notations.get(notationIndex).extraSymbol2 = "REPEAT_CONDITION12";
        }
        else
        {
            //repeat condition exist
            
            type = getRepeatCondition(mainActivity.staffs.get(0).notations.get(notationIndex).extraSymbol2);
            
            switch(type)
            {
                case -36:
                    mainActivity.staffs.get(0).notations.get(notationIndex).extraSymbol2 = "";
                    break;
                case -24:
                    mainActivity.staffs.get(0).notations.get(notationIndex).extraSymbol2 = "REPEAT_CONDITION-36";
                    break;
                case -12:
                    mainActivity.staffs.get(0).notations.get(notationIndex).extraSymbol2 = "REPEAT_CONDITION-24";
                    break;
                case 12:
                    mainActivity.staffs.get(0).notations.get(notationIndex).extraSymbol2 = "REPEAT_CONDITION24";
                    break;
                case 24:
                    mainActivity.staffs.get(0).notations.get(notationIndex).extraSymbol2 = "REPEAT_CONDITION36";
                    break;
                case 36:
                    mainActivity.staffs.get(0).notations.get(notationIndex).extraSymbol2 = "REPEAT_CONDITION-12";
                    break;
            }
        }
        
        //copy the result to the others
        for(int i = 1; i < mainActivity.staffSize; i++)
        {
            // Copies staff 0's value to every other staff, just as setRepeatNumber does.
            mainActivity.staffs.get(i).notations.get(notationIndex).extraSymbol2 = mainActivity.staffs.get(0).notations.get(notationIndex).extraSymbol2;
        }
    }
    
    /**
     * Only staff 0 is scanned. The first type-2 notation with articulation 300 ends the search.
     */
    public boolean isDaCapoExist()
    {
        for(int i = 0; i < mainActivity.staffs.get(0).notationSize; i++)
        {
            if(mainActivity.staffs.get(0).notations.get(i).type == 2 && mainActivity.staffs.get(0).notations.get(i).articulation == 300)
            {
                return true;
            }
        }
        
        return false;
    }
    
    public boolean isFineExist()
    {
        for(int i = 0; i < mainActivity.staffs.get(0).notationSize; i++)
        {
            // Uses the same staff-0 scan as isDaCapoExist, looking for code 301.
            if(mainActivity.staffs.get(0).notations.get(i).type == 2 && mainActivity.staffs.get(0).notations.get(i).articulation == 301)
            {
                return true;
            }
        }
        
        return false;
    }
    
    public boolean isSegnoExist()
    {
        for(int i = 0; i < mainActivity.staffs.get(0).notationSize; i++)
        {
            // Uses the same staff-0 scan, looking for code 302.
            if(mainActivity.staffs.get(0).notations.get(i).type == 2 && mainActivity.staffs.get(0).notations.get(i).articulation == 302)
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Counts code-303 notations on staff 0 at indices strictly below upToThisNotation. With
     * markers at 2 and 5, passing 5 counts only one.
     */
    public int codaCounter(int upToThisNotation)
    {
        int counter;
        
        counter = 0;
        
        for(int i = 0; i < upToThisNotation; i++)
        {
            if(mainActivity.staffs.get(0).notations.get(i).type == 2 && mainActivity.staffs.get(0).notations.get(i).articulation == 303)
            {
                //coda found
                counter++;
            }
        }
        
        return counter;
    }
    
    public boolean isFingeringExist(int staffIndex, int notationIndex)
    {
        // Only type-0 notations are checked, so other types report no fingering even if their
        // notes hold text.
        if(mainActivity.staffs.get(staffIndex).notations.get(notationIndex).type == 0)
        {
            for(int i = 0; i < mainActivity.staffs.get(staffIndex).notations.get(notationIndex).noteSize; i++)
            {
                if(!mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(i).fingering.equals(""))
                {
                    return true;
                }
            }            
        }
        
        return false;
    }
    
    public boolean isExtraExist(int staffIndex, int notationIndex)
    {
        // True when any marking differs from its cleared value. Ending and ritardando are read
        // from staff 0 regardless of staffIndex. Articulation counts when this staff's value is
        // set while staff 0's is below 1000, or when staff 0 holds one of the codes 300 to 303. In
        // extraSymbol2, only an INSTRUMENT entry counts, so a repeat marker alone does not.
        if(mainActivity.staffs.get(staffIndex).notations.get(notationIndex).isDotted || mainActivity.staffs.get(staffIndex).notations.get(notationIndex).isDoubleDotted ||
           mainActivity.staffs.get(staffIndex).notations.get(notationIndex).beam != 0 || mainActivity.staffs.get(staffIndex).notations.get(notationIndex).isTied ||
           mainActivity.staffs.get(staffIndex).notations.get(notationIndex).tuplet != 0 || mainActivity.staffs.get(staffIndex).notations.get(notationIndex).slur != 0 ||
           mainActivity.staffs.get(staffIndex).notations.get(notationIndex).octave != 0 || mainActivity.staffs.get(0).notations.get(notationIndex).ending != 0 ||
           mainActivity.staffs.get(staffIndex).notations.get(notationIndex).graceNoteType != 0 ||
           mainActivity.staffs.get(staffIndex).notations.get(notationIndex).isPizzicato || mainActivity.staffs.get(staffIndex).notations.get(notationIndex).isArco ||
           mainActivity.staffs.get(staffIndex).notations.get(notationIndex).arpeggioType != -1 || mainActivity.staffs.get(staffIndex).notations.get(notationIndex).glissando != 0 ||
           mainActivity.staffs.get(staffIndex).notations.get(notationIndex).pedal != 0 ||
           mainActivity.staffs.get(0).notations.get(notationIndex).ritardando != 0 || mainActivity.staffs.get(staffIndex).notations.get(notationIndex).isGhostNote ||
           ((mainActivity.staffs.get(staffIndex).notations.get(notationIndex).articulation != -1 && mainActivity.staffs.get(0).notations.get(notationIndex).articulation < 1000) || mainActivity.staffs.get(0).notations.get(notationIndex).articulation == 300 ||
           mainActivity.staffs.get(0).notations.get(notationIndex).articulation == 301 || mainActivity.staffs.get(0).notations.get(notationIndex).articulation == 302 || mainActivity.staffs.get(0).notations.get(notationIndex).articulation == 303) ||
           mainActivity.staffs.get(staffIndex).notations.get(notationIndex).dynamic != -1 || !mainActivity.staffs.get(staffIndex).notations.get(notationIndex).textChord.equals("") ||
           !mainActivity.staffs.get(staffIndex).notations.get(notationIndex).textLyric.equals("") ||
           !mainActivity.staffs.get(staffIndex).notations.get(notationIndex).extraSymbol1.equals("") || mainActivity.staffs.get(staffIndex).notations.get(notationIndex).extraSymbol2.contains("INSTRUMENT") ||
           isFingeringExist(staffIndex, notationIndex))
        {
            return true;
        }

        // Accidentals are checked only when staff 0's notation at this index is not type 2, and
        // any note whose value differs from -1 counts.
        if(mainActivity.staffs.get(0).notations.get(notationIndex).type != 2)
        {
            for(int i = 0; i < mainActivity.staffs.get(staffIndex).notations.get(notationIndex).noteSize; i++)
            {
                if(mainActivity.staffs.get(staffIndex).notations.get(notationIndex).notes.get(i).accidental != -1)
                {
                    return true;
                }
            }
        }
        
        return false;
    }
}
