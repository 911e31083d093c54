/*
 * Provides display names for instruments and percussion sounds, taken from MText constants and
 * stored in two lookup tables that the constructor fills. getName picks the result by an
 * instrument kind code. Codes 3 and 9 return fixed labels, code 4 reads the 48-slot percussion
 * table by subOrder, and every other code reads a 17-by-8 melodic table by subOrder and noteOrder.
 * An index above its table's upper bound falls back to the first entry instead of throwing. The
 * two fill methods must run before getName reads the tables, which the constructor ensures.
 */
package com.talmebex.maestro.resource;

public class MInstrument {
    /**
     * Melodic names indexed by row and position within the row. Rows 0 to 15 list the 128 General
     * MIDI instrument names in program order, so row*8+position is the program number: row 5,
     * position 6 gives 46, Orchestral_Harp.
     */
    private String instrumentName[][] = new String[17][8];
    /**
     * Percussion names, read directly by subOrder in getName. Its 48 slots match the bound check
     * there, which sends anything above 47 to slot 0.
     */
    private String percussionName[] = new String[48];
    /**
     * Both tables are filled here so that getName never reads a slot that is still null.
     */
    public MInstrument() {
        setInstrumentName();
        setPercussionName();
    }

    /**
     * Assigns all 136 cells. Rows 0 to 15 are eight-name families such as pianos, chromatic
     * percussion and organs, and row 16 holds extra sounds beyond the standard program range.
     */
    public void setInstrumentName() {
        instrumentName[0][0]=MText.Acoustic_Grand_Piano;
        instrumentName[0][1]=MText.Bright_Acoustic_Piano;
        instrumentName[0][2]=MText.Electric_Grand_Piano;
        instrumentName[0][3]=MText.Honky_Tonk_Piano;
        instrumentName[0][4]=MText.Electric_Piano_1;
        instrumentName[0][5]=MText.Electric_Piano_2;
        instrumentName[0][6]=MText.Harpsichord;
        instrumentName[0][7]=MText.Clavinet;
        instrumentName[1][0]=MText.Celesta;
        instrumentName[1][1]=MText.Glockenspiel;
        instrumentName[1][2]=MText.Music_Box;
        instrumentName[1][3]=MText.Vibraphone;
        instrumentName[1][4]=MText.Marimba;
        instrumentName[1][5]=MText.Xylophone;
        instrumentName[1][6]=MText.Tubular_Bells;
        instrumentName[1][7]=MText.Dulcimer;
        instrumentName[2][0]=MText.Drawbar_Organ;
        instrumentName[2][1]=MText.Percussive_Organ;
        instrumentName[2][2]=MText.Rock_Organ;
        instrumentName[2][3]=MText.Pipe_Organ;
        instrumentName[2][4]=MText.Reed_Organ;
        instrumentName[2][5]=MText.Accordion;
        instrumentName[2][6]=MText.Harmonica;
        instrumentName[2][7]=MText.Tango_Accordion;
        instrumentName[3][0]=MText.Nylon_String_Guitar;
        instrumentName[3][1]=MText.Steel_String_Guitar;
        instrumentName[3][2]=MText.Jazz_Guitar;
        instrumentName[3][3]=MText.Clean_Guitar;
        instrumentName[3][4]=MText.Muted_Guitar;
        instrumentName[3][5]=MText.Overdriven_Guitar;
        instrumentName[3][6]=MText.Distortion_Guitar;
        instrumentName[3][7]=MText.Guitar_Harmonics;
        instrumentName[4][0]=MText.Acoustic_Bass;
        instrumentName[4][1]=MText.Fingered_Bass;
        instrumentName[4][2]=MText.Picked_Bass;
        instrumentName[4][3]=MText.Fretless_Bass;
        instrumentName[4][4]=MText.Slap_Bass_1;
        instrumentName[4][5]=MText.Slap_Bass_2;
        instrumentName[4][6]=MText.Synth_Bass_1;
        instrumentName[4][7]=MText.Synth_Bass_2;
        instrumentName[5][0]=MText.Violin;
        instrumentName[5][1]=MText.Viola;
        instrumentName[5][2]=MText.Cello;
        instrumentName[5][3]=MText.Contrabass;
        instrumentName[5][4]=MText.Tremolo_Strings;
        instrumentName[5][5]=MText.Pizzicato_Strings;
        instrumentName[5][6]=MText.Orchestral_Harp;
        instrumentName[5][7]=MText.Timpani;
        instrumentName[6][0]=MText.String_Ensemble_Fast;
        instrumentName[6][1]=MText.String_Ensemble_Slow;
        instrumentName[6][2]=MText.Synth_Strings_1;
        instrumentName[6][3]=MText.Synth_Strings_2;
        instrumentName[6][4]=MText.Concert_Choir;
        instrumentName[6][5]=MText.Voice_Oohs;
        instrumentName[6][6]=MText.Synth_Choir;
        instrumentName[6][7]=MText.Orchestra_Hit;
        instrumentName[7][0]=MText.Trumpet;
        instrumentName[7][1]=MText.Trombone;
        instrumentName[7][2]=MText.Tuba;
        instrumentName[7][3]=MText.Muted_Trumpet;
        instrumentName[7][4]=MText.French_Horn;
        instrumentName[7][5]=MText.Brass_Section;
        instrumentName[7][6]=MText.Synth_Brass_1;
        instrumentName[7][7]=MText.Synth_Brass_2;
        instrumentName[8][0]=MText.Soprano_Sax;
        instrumentName[8][1]=MText.Alto_Sax;
        instrumentName[8][2]=MText.Tenor_Sax;
        instrumentName[8][3]=MText.Baritone_Sax;
        instrumentName[8][4]=MText.Oboe;
        instrumentName[8][5]=MText.English_Horn;
        instrumentName[8][6]=MText.Bassoon;
        instrumentName[8][7]=MText.Clarinet;
        instrumentName[9][0]=MText.Piccolo;
        instrumentName[9][1]=MText.Flute;
        instrumentName[9][2]=MText.Recorder;
        instrumentName[9][3]=MText.Pan_Flute;
        instrumentName[9][4]=MText.Blown_Bottle;
        instrumentName[9][5]=MText.Shakuhachi;
        instrumentName[9][6]=MText.Whistle;
        instrumentName[9][7]=MText.Ocarina;
        instrumentName[10][0]=MText.Square_Wave;
        instrumentName[10][1]=MText.Saw_Wave;
        instrumentName[10][2]=MText.Calliope;
        instrumentName[10][3]=MText.Chiffer_Lead;
        instrumentName[10][4]=MText.Charang;
        instrumentName[10][5]=MText.Solo_Choir;
        instrumentName[10][6]=MText.Fifth_Saw_Wave;
        instrumentName[10][7]=MText.Bass_and_Lead;
        instrumentName[11][0]=MText.Fantasia;
        instrumentName[11][1]=MText.Warm_Pad;
        instrumentName[11][2]=MText.Polysynth;
        instrumentName[11][3]=MText.Space_Voice;
        instrumentName[11][4]=MText.Bowed_Glass;
        instrumentName[11][5]=MText.Metal_Pad;
        instrumentName[11][6]=MText.Halo_Pad;
        instrumentName[11][7]=MText.Sweep_Pad;
        instrumentName[12][0]=MText.Ice_Rain;
        instrumentName[12][1]=MText.Soundtrack;
        instrumentName[12][2]=MText.Crystal;
        instrumentName[12][3]=MText.Atmosphere;
        instrumentName[12][4]=MText.Brightness;
        instrumentName[12][5]=MText.Goblins;
        instrumentName[12][6]=MText.Echo_Drops;
        instrumentName[12][7]=MText.Star_Theme;
        instrumentName[13][0]=MText.Sitar;
        instrumentName[13][1]=MText.Banjo;
        instrumentName[13][2]=MText.Shamisen;
        instrumentName[13][3]=MText.Koto;
        instrumentName[13][4]=MText.Kalimba;
        instrumentName[13][5]=MText.Bag_Pipe;
        instrumentName[13][6]=MText.Fiddle;
        instrumentName[13][7]=MText.Shannai;
        instrumentName[14][0]=MText.Tinkle_Bell;
        instrumentName[14][1]=MText.Agogo;
        instrumentName[14][2]=MText.Steel_Drums;
        instrumentName[14][3]=MText.Wood_Block;
        instrumentName[14][4]=MText.Taiko_Drum;
        instrumentName[14][5]=MText.Melodic_Tom;
        instrumentName[14][6]=MText.Synth_Drum;
        instrumentName[14][7]=MText.Reverse_Cymbal;
        instrumentName[15][0]=MText.Guitar_Fret_Noise;
        instrumentName[15][1]=MText.Breath_Noise;
        instrumentName[15][2]=MText.Seashore;
        instrumentName[15][3]=MText.Bird_Tweet;
        instrumentName[15][4]=MText.Telephone_Ring;
        instrumentName[15][5]=MText.Helicopter;
        instrumentName[15][6]=MText.Applause;
        instrumentName[15][7]=MText.Gun_Shot;
        // getName reaches this row only when subOrder is 16.
        instrumentName[16][0]=MText.Ukulele;
        instrumentName[16][1]=MText.Dog_Barking;
        instrumentName[16][2]=MText.Laser_Gun;
        instrumentName[16][3]=MText.Heart_Beat;
        instrumentName[16][4]=MText.Scream;
        instrumentName[16][5]=MText.Siren;
        instrumentName[16][6]=MText.Didgeridoo;
        // The last cell is assigned as well, so no in-range melodic lookup yields null.
        instrumentName[16][7]="";
    }




    /**
     * Fills slots 0 to 47. Drum kinds with two variants share one MText name plus a " 1" or " 2"
     * suffix, so Bass_Drum appears at slot 2 as the "2" variant and at slot 36 as the "1" variant.
     */
    public void setPercussionName() {
        percussionName[0]=MText.Metronome_Click;
        percussionName[1]=MText.Metronome_Bell;
        percussionName[2]=MText.Bass_Drum+" 2";
        percussionName[3]=MText.Stick;
        percussionName[4]=MText.Hand_Clap;
        percussionName[5]=MText.Snare+" 2";
        percussionName[6]=MText.Chinese_Cymbal;
        percussionName[7]=MText.Ride_Bell;
        percussionName[8]=MText.Tambourine;
        percussionName[9]=MText.Splash_Cymbal;
        percussionName[10]=MText.Cowbell;
        percussionName[11]=MText.Crash_Cymbal+" 2";
        percussionName[12]=MText.Vibraslap;
        percussionName[13]=MText.Ride_Cymbal+" 2";
        percussionName[14]=MText.High_Bongo;
        percussionName[15]=MText.Low_Bongo;
        percussionName[16]=MText.Mute_High_Conga;
        percussionName[17]=MText.Open_High_Conga;
        percussionName[18]=MText.Low_Conga;
        percussionName[19]=MText.High_Timbale;
        percussionName[20]=MText.Low_Timbale;
        percussionName[21]=MText.High_Agogo;
        percussionName[22]=MText.Low_Agogo;
        percussionName[23]=MText.Cabasa;
        percussionName[24]=MText.Maracas;
        percussionName[25]=MText.Short_Whistle;
        percussionName[26]=MText.Long_Whistle;
        percussionName[27]=MText.Short_Guiro;
        percussionName[28]=MText.Long_Guiro;
        percussionName[29]=MText.Claves;
        percussionName[30]=MText.High_Wood_Block;
        percussionName[31]=MText.Low_Wood_Block;
        percussionName[32]=MText.Mute_Cuica;
        percussionName[33]=MText.Open_Cuica;
        percussionName[34]=MText.Mute_Triangle;
        percussionName[35]=MText.Open_Triangle;
        percussionName[36]=MText.Bass_Drum+" 1";
        percussionName[37]=MText.Snare+" 1";
        percussionName[38]=MText.Hi_Hat_Foot;
        percussionName[39]=MText.Hi_Hat_Closed;
        percussionName[40]=MText.Hi_Hat_Open;
        percussionName[41]=MText.Low_Floor_Tom;
        percussionName[42]=MText.High_Floor_Tom;
        percussionName[43]=MText.Mid_1_Tom;
        percussionName[44]=MText.Mid_2_Tom;
        percussionName[45]=MText.High_Tom;
        percussionName[46]=MText.Crash_Cymbal+" 1";
        percussionName[47]=MText.Ride_Cymbal+" 1";
    }


    /**
     * Resolves a display name from a kind code and two indices whose meaning depends on the kind.
     * noteOrder is read only on the melodic path, and for codes 3 and 9 both indices are ignored.
     */
    public String getName(int instrument, int subOrder, int noteOrder) {
        // Codes 3 and 9 each map to one fixed label regardless of the indices passed.
        if (instrument==3) {
            return MText.Drums;
        } else if (instrument==4) {
            if (subOrder>47) {
                subOrder=0;
            }
            return percussionName[subOrder];
        } else if (instrument==9) {
            return MText.Custom_Percussion;
        } else {
            // Exceeding either bound resets both indices, not just the one out of range.
            // getName(0, 5, 9) therefore returns Acoustic_Grand_Piano from cell [0][0], not a name
            // from row 5.
            if (subOrder>=17 || noteOrder>=8) {
                subOrder=0;
                noteOrder=0;
            }
            // For an in-range pair, getName(0, 5, 6) returns Orchestral_Harp and getName(0, 16, 0)
            // returns Ukulele.
            return instrumentName[subOrder][noteOrder];
        }
    }


}
