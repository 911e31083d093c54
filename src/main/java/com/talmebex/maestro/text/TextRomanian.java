/*
 * Installs the Romanian user-interface text by overwriting the shared static String fields of
 * MText, one assignment per label, all inside a single setRomanian method. The method reads
 * nothing, takes no input and returns nothing; its whole effect is that each MText field it names
 * holds a Romanian value afterwards, until other code assigns that field again. Fields this method
 * does not assign keep whatever value they already held, so the text shown for such a field is
 * whatever was last written to it. The assignments do not depend on each other, so their order
 * only groups related labels, and calling the method twice stores the same values again.
 */
package com.talmebex.maestro.text;

import com.talmebex.maestro.resource.MText;

/**
 * Declares no fields of its own, so any instance gives the same result: all state it writes lives
 * in MText's static fields, and an instance exists only to call setRomanian.
 */
public class TextRomanian {
    /**
     * Each statement is a plain store to a static field, with no check, lock or fallback.
     * Assignment replaces the field's reference and Java strings are immutable, so code that
     * copied a field's value before this call keeps the older text, while code that reads the
     * field afterwards sees the Romanian value.
     */
    public void setRomanian() {
		// The application name is stored like any other label, so each language can set it
		// separately; here it keeps the same upper-case word.
		MText.MAESTRO = "MAESTRO";
		MText.CONTRIBUTE_TRANSLATION = "CONTRIBUIE LA TRADUCERE";
		MText.CONTRIBUTE = "CONTRIBUIE";
		MText.TRANSLATE = "TRADUCEȚI";
		MText.NOTHING_TO_SEND = "NIMIC DE TRIMIS";
		// The three trailing dots are part of the value itself, so they must be kept when this
		// message, or any of the later progress messages that end the same way, is edited.
		MText.READING_WHAT_TO_TRANSLATE = "SE CITESTE CE TREBUIE TRADUS...";
		MText.WRITING_ON_DICTIONARY = "SCRIIND IN DICTIONAR...";
		MText.NOTHING_TO_TRANSLATE = "NIMIC DE TRADUS";

		// Each language name is written in Romanian, including ROMANIAN itself, so any list built
		// from these fields shows every language name in Romanian rather than each in its own
		// language.
		MText.LANGUAGE = "LIMBA";
		MText.ENGLISH = "ENGLEZĂ";
		MText.SPANISH = "SPANIOLĂ";
		MText.PORTUGUESE = "PORTUGHEZĂ";
		MText.KOREAN = "COREEANĂ";
		MText.JAPANESE = "JAPONEZĂ";
		MText.GERMAN = "GERMANĂ";
		MText.ITALIAN = "ITALIANĂ";
		MText.RUSSIAN = "RUSĂ";
		MText.THAI = "THAILANDEZĂ";
		MText.FRENCH = "FRANCEZĂ";
		MText.VIETNAMESE = "VIETNAMEZĂ";
		MText.TURKISH = "TURCĂ";
		MText.CZECH = "CEHĂ";
		MText.POLISH = "POLONEZĂ";
		MText.HUNGARIAN = "MAGHIARĂ";
		MText.ARABIC = "ARABICĂ";
		MText.ROMANIAN = "ROMÂNĂ";
		MText.DUTCH = "OLANDEZĂ";

		// CHANGE_INSTRUMENT holds the whole phrase, while INSTRUMENT_CHANGE_1 and
		// INSTRUMENT_CHANGE_2 hold its two words as separate values; editing one form without the
		// other leaves them saying different things.
		MText.INSTRUMENT = "INSTRUMENT";
		MText.INSTRUMENT_NAME = "NUME INSTRUMENT";
		MText.CHANGE_INSTRUMENT = "SCHIMBĂ INSTRUMENTUL";
		MText.INSTRUMENT_CHANGE_1 = "SCHIMBĂ";
		MText.INSTRUMENT_CHANGE_2 = "INSTRUMENTUL";
		MText.KEYBOARD = "TASTATURĂ";

        // Instrument names are mixed case, unlike the upper-case group headers such as STRINGS,
        // GUITAR and BASS that come before each later group. Several names keep the same word as
        // the field, for example Clavinet, Celesta, Ukulele, Banjo and Sitar.
        MText.Acoustic_Grand_Piano = "Pian acustic grandios";
		MText.Bright_Acoustic_Piano = "Pian acustic ușoar";
		MText.Electric_Grand_Piano = "Pian electric grandios";
		MText.Honky_Tonk_Piano = "Honky tonk pian";
		MText.Electric_Piano_1 = "Pian electric 1";
		MText.Electric_Piano_2 = "Pian electric 2";
		MText.Harpsichord = "Clavecin";
		MText.Clavinet = "Clavinet";
        MText.Drawbar_Organ = "Organ bara de tracțiune";
		MText.Percussive_Organ = "Organ percutant";
		MText.Rock_Organ = "Organ de rock";
		MText.Pipe_Organ = "Orgă";
		MText.Reed_Organ = "Reed organ";
		MText.Accordion = "Acordeon";
		MText.Tango_Accordion = "Accordeon tango";
		MText.Celesta = "Celesta";


        // Each group opens with an upper-case header field and continues with the mixed-case names
        // of that group; the grouping exists only in this layout, since every statement is an
        // independent assignment.
        MText.STRINGS = "INSTRUMENTE CU COARDE";
		MText.Violin = "Vioară";
		MText.Viola = "Viola";
		MText.Cello = "Violoncel";
		MText.Contrabass = "Contrabas";
		MText.String_Ensemble_Fast = "Ansamblu rapide";
		MText.String_Ensemble_Slow = "Ansamblu lente";
		MText.Synth_Strings_1 = "Coarde sintetice 1";
		MText.Synth_Strings_2 = "Coarde sintetice 2";
		MText.Orchestral_Harp = "Harpa orchestrală";
		MText.Tremolo_Strings = "Coarde tremolo";
		MText.Pizzicato_Strings = "Coarde pizzicato";

        MText.GUITAR = "CHITARĂ";
		MText.Nylon_String_Guitar = "Chitară cu șnur";
		MText.Steel_String_Guitar = "Chitară cu șnur de oțel";
		MText.Jazz_Guitar = "Chitară jazz";
		MText.Clean_Guitar = "Chitară curată";
		MText.Muted_Guitar = "Chitară mută";
		MText.Overdriven_Guitar = "Chitară depășită";
		MText.Distortion_Guitar = "Chitară distorsionată";
		MText.Guitar_Harmonics = "Chitară armonica";
		MText.Ukulele = "Ukulele";

        // BASS here and CLEF_BASS further down receive the same text, but they are separate
        // fields, so a language may give them different words and each has to be set on its own.
        MText.BASS = "BAS";
		MText.Acoustic_Bass = "Acustic bas";
		MText.Fingered_Bass = "Fingered bas";
		MText.Picked_Bass = "Picked bas";
		MText.Fretless_Bass = "Fretless bas";
		MText.Slap_Bass_1 = "Slap bas 1";
		MText.Slap_Bass_2 = "Slap bas 2";
		MText.Synth_Bass_1 = "Synth bas 1";
		MText.Synth_Bass_2 = "Synth bas 2";

        MText.BRASS = "SUFLĂTORI DIN ALAMĂ";
		MText.Trumpet = "Trompeta";
		MText.Muted_Trumpet = "Trompetă mută";
		MText.Trombone = "Trombon";
		MText.Tuba = "Tubă";
		MText.French_Horn = "Corn francez";
		MText.Brass_Section = "Brass section";
		MText.Synth_Brass_1 = "Alama sintetică 1";
		MText.Synth_Brass_2 = "Alama sintetică 2";

        // The wind instruments from saxophones to ocarina, plus Harmonica, all follow this header
        // in one run of assignments.
        MText.REED_AND_PIPE = "ȚEAVĂ DE STUF";
		MText.Soprano_Sax = "Saxofon sopran";
		MText.Alto_Sax = "Saxofon alto";
		MText.Tenor_Sax = "Saxofon tenor";
		MText.Baritone_Sax = "Saxofon bariton";
		MText.Oboe = "Oboi";
		MText.English_Horn = "Cornul englez";
		MText.Bassoon = "Fagot ";
		MText.Clarinet = "Clarinet";
		MText.Piccolo = "Piculină";
		MText.Flute = "Flaut";
		MText.Pan_Flute = "Nai";
		MText.Recorder = "Recorder";
		MText.Blown_Bottle = "Sticla de suflat";
		MText.Shakuhachi = "Shakuhachi";
		MText.Ocarina = "Ocarină";
        MText.Harmonica = "Muzicu\u0163\u0103";

        MText.VOICE = "VOCE";
		MText.Concert_Choir = "Cor de concert";
		MText.Voice_Oohs = "Voce oohs";
		MText.Solo_Choir = "Cor solo";
		MText.Synth_Choir = "Cor synth";

        // Ethnic instrument names are mostly left as in the field name, with a few given local
        // words such as Bag_Pipe and Fiddle.
        MText.ETHNIC = "ETNIC";
		MText.Sitar = "Sitar";
		MText.Banjo = "Banjo";
		MText.Shamisen = "Shamisen";
		MText.Koto = "Koto";
		MText.Kalimba = "Kalimba";
		MText.Bag_Pipe = "Cimpoi";
		MText.Fiddle = "Violă";
		MText.Shannai = "Shehnai";
		MText.Didgeridoo = "Didgeridoo";
		MText.Gong = "Gong";

        // PERCUSSIVE uses the same escaped character sequence as PERCUSSION and PERCUSSION_SHORT
        // below, so the three fields end up holding equal strings.
        MText.PERCUSSIVE = "PERCU\u0162IE";
		MText.Timpani = "Timpane";
		MText.Glockenspiel = "Glockenspiel";
		MText.Music_Box = "Cutie muzicală";
		MText.Vibraphone = "Vibrafon";
		MText.Marimba = "Marimba";
		MText.Xylophone = "Xilofon";
		MText.Tubular_Bells = "Clopote tubulare";
		MText.Dulcimer = "\u0162ambal";
		MText.Tinkle_Bell = "Tinkerbell";
		// Agogo here and AGOGO in the metronome group are different fields, since Java names are
		// case-sensitive; the same holds for pairs such as Drums and DRUMS, Remove and REMOVE,
		// Repeat and REPEAT, each of which must be assigned separately.
		MText.Agogo = "Agogo";
		MText.Steel_Drums = "Tambur de oțel";
		MText.Wood_Block = "Bloc de lemn";
		MText.Taiko_Drum = "Tambur taiko";
		MText.Melodic_Tom = "Tom melodic";
		MText.Synth_Drum = "Tambur synth";
		MText.Reverse_Cymbal = "Cymbal invers";

		MText.SYNTH = "SYNTHETIC";
		MText.Square_Wave = "Square wave";
		MText.Saw_Wave = "Saw wave";
		MText.Calliope = "Calliope";
		MText.Chiffer_Lead = "Chiffer de plumb";
		MText.Charang = "Charang";
		MText.Fifth_Saw_Wave = "5th saw wave";
		MText.Bass_and_Lead = "Bass & Lead";
		MText.Orchestra_Hit = "Orchestra hit";

		// These pad and effect names continue straight after the SYNTH entries; several stay in
		// English words, such as Polysynth, Halo pad and Sweep pad.
		MText.Fantasia = "Fantezie muzicală";
		MText.Warm_Pad = "Cald pad";
		MText.Polysynth = "Polysynth";
		MText.Space_Voice = "Voce din spatiu";
		MText.Bowed_Glass = "Arcul de sticlă";
		MText.Metal_Pad = "Metalic pad";
		MText.Halo_Pad = "Halo pad";
		MText.Sweep_Pad = "Sweep pad";

        // The effect group is followed by sound-effect names from Whistle to Dog_Barking, all
        // mixed case like the instrument names.
        MText.EFFECTS = "EFECTE";
		MText.Ice_Rain = "Ploaie inghe\u021bat\u0103";
		MText.Soundtrack = "Soundtrack";
		MText.Crystal = "Cristal";
		MText.Atmosphere = "Atmosfera";
		MText.Brightness = "Strălucire";
		MText.Goblins = "Goblini";
		MText.Echo_Drops = "Ecou de picaturi";
		MText.Star_Theme = "Tema stelelor";

		MText.Whistle = "Fluier";
		MText.Guitar_Fret_Noise = "Zgomot fret de chitară";
		MText.Breath_Noise = "Zgomot respirator";
		MText.Seashore = "Malul marii";
		MText.Bird_Tweet = "Ciripit de pasăre";
		MText.Telephone_Ring = "Sunet telefonic";
		MText.Helicopter = "Elicopter";
		MText.Applause = "Aplauze";
		MText.Gun_Shot = "Pușcă de armă";
		MText.Dog_Barking = "Latrat de caine";

        // From Bass_Drum onward the names cover individual drum-kit and hand-percussion sounds
        // rather than melodic instruments, still in mixed case.
        MText.Laser_Gun = "Pistol cu laser";
		MText.Heart_Beat = "Bătăile inimii";
		MText.Scream = "\u0162ip\u0103t";
		MText.Siren = "Sirenă";
		MText.Metronome_Click = "Clic de metronom";
		MText.Metronome_Bell = "Clopot metronom ";
		MText.Bass_Drum = "Tobă bas";
		// Escaped characters again; javac resolves them before compiling, so the stored value is
		// an ordinary string like its neighbours.
		MText.Stick = "B\u0103\u021b";
		MText.Hand_Clap = "Bataie din mână";
		MText.Electric_Snare = "Tobă electrică";

		MText.Chinese_Cymbal = "Cymbal chinezesc";
		MText.Ride_Bell = "Ride bell";
		MText.Tambourine = "Tamburină";
		MText.Splash_Cymbal = "Tobă tip cymbal";
		MText.Cowbell = "Clopot de vacă";
		MText.Crash_Cymbal = "Crash cymbal";
		MText.Vibraslap = "Vibraslap";
		MText.Ride_Cymbal = "Ride cymbal";

		// High and low variants of the same instrument, such as High_Bongo and Low_Bongo or
		// High_Agogo and Low_Agogo, are separate fields, each holding its own phrase.
		MText.High_Bongo = "Bongo înalt ";
		MText.Low_Bongo = "Bongo scăzut";
		MText.Mute_High_Conga = "Conga înaltă mută";
		MText.Open_High_Conga = "Conga înalt deschisa";
		MText.Low_Conga = "Conga scăzută";
		MText.High_Timbale = "Timbale ridicat";
		MText.Low_Timbale = "Timbale scăzut";
		MText.High_Agogo = "Agogo înalt ";
		MText.Low_Agogo = "Agogo scăzut";
		MText.Cabasa = "Cabasa";
		MText.Maracas = "Maracas";

		// Short and long, or mute and open, variants are likewise separate fields rather than a
		// base name plus a shared modifier.
		MText.Short_Whistle = "Fluier scurt";
		MText.Long_Whistle = "Fluier lung";
		MText.Short_Guiro = "Guiro scurt";
		MText.Long_Guiro = "Guiro lung";
		MText.Claves = "Claves";
		MText.High_Wood_Block = "Bloc înalt de lemn";
		MText.Low_Wood_Block = "Bloc de lemn scăzut";
		MText.Mute_Cuica = "Cuica mută";
		MText.Open_Cuica = "Cuica deschisa";
		MText.Mute_Triangle = "Triunghi mută";
        MText.Open_Triangle = "Triunghi deschis";

		// The three hi-hat fields share one base word and differ only in the word that follows it.
		MText.Snare = "Tobă mică";
		MText.Hi_Hat_Foot = "Fuscinel la picior";
		MText.Hi_Hat_Closed = "Fuscinel inchis";
		MText.Hi_Hat_Open = "Fuscinel deschis";
		MText.Low_Floor_Tom = "Tom mic de podea";
		MText.High_Floor_Tom = "Tom înalt de podea";
		MText.Mid_1_Tom = "Tom mid 1";
		MText.Mid_2_Tom = "Tom mid 2";
		MText.High_Tom = "Tom înalt ";

		// METRONOME_SOUND is a heading, and CLICK, TRIANGLE, CYMBAL, BONGO and AGOGO are
		// upper-case labels kept apart from the mixed-case instrument names with similar meaning.
		MText.METRONOME = "METRONOM";
		MText.METRONOME_SOUND = "SUNET DE METRONOM";
		MText.CLICK = "CLIC";
		MText.TRIANGLE = "TRIUNGHI";
		MText.CYMBAL = "CINEL";
		MText.BONGO = "BONGO";
		MText.AGOGO = "AGOGO";

        // PERCUSSION and PERCUSSION_SHORT get the same escaped text, so at present the short form
        // is no shorter; they stay two fields so a language can give them different lengths.
        MText.PERCUSSION = "PERCU\u0162IE";
        MText.PERCUSSION_SHORT = "PERCU\u0162IE";
        MText.MONO_TONE_PERCUSSION = "PERCUZIE MONOTONĂ";
        MText.CUSTOM_PERCUSSION = "PERCUZIE PERSONALIZATĂ";
        // CUSTOM_PERCUSSION and Custom_Percussion are two fields differing only in case, one
        // holding the upper-case form and one the sentence-case form of the same phrase.
        MText.Custom_Percussion = "Percuție personalizată";

        // Each drum label below is split into a _1 and a _2 field holding its first and second
        // part, for example BASS_DRUM_1 and BASS_DRUM_2 together hold the two words of one label.
        // The hi-hat entries repeat the same first part and differ only in the second.
        MText.DRUMS = "TOBE";
        MText.Drums = "Tobe";
        MText.BASS_DRUM_1 = "TOBĂ";
        MText.BASS_DRUM_2 = "MARE";
        MText.SNARE_1 = "TOBA";
        MText.SNARE_2 = "MICA";
        MText.HI_HAT_FOOT_1 = "HI-HAT";
        MText.HI_HAT_FOOT_2 = "FOOT";
        MText.HI_HAT_CLOSED_1 = "HI-HAT";
        MText.HI_HAT_CLOSED_2 = "ÎNCHIS";
        MText.HI_HAT_HALF_1 = "HI-HAT";
        MText.HI_HAT_HALF_2 = "HALF";
        MText.HI_HAT_OPEN_1 = "HI-HAT";
        MText.HI_HAT_OPEN_2 = "DESCHIS";
        // Some second parts, such as those of the cymbal labels, keep English words; a value here
        // is free text with no lookup behind it.
        MText.RIDE_CYMBAL_1 = "RIDE";
        MText.RIDE_CYMBAL_2 = "CYMBAL";
        MText.CRASH_CYMBAL_1 = "CRASH";
        MText.CRASH_CYMBAL_2 = "CYMBAL";
        MText.HIGH_TOM_1 = "ÎNALT";
        MText.HIGH_TOM_2 = "TOM";
        MText.MID_1_TOM_1 = "MID 1";
        MText.MID_1_TOM_2 = "TOM";
        MText.MID_2_TOM_1 = "MID 2";
        MText.MID_2_TOM_2 = "TOM";
        MText.HIGH_FLOOR_TOM_1 = "HIGH FLOOR";
        MText.HIGH_FLOOR_TOM_2 = "TOM";
        MText.LOW_FLOOR_TOM_1 = "LOW FLOOR";
        MText.LOW_FLOOR_TOM_2 = "TOM";

        // The leading number in each note and rest label is the note's fraction of a whole note,
        // doubling at each step from 1 to 128; so a 16 lasts half as long as an 8 and a quarter as
        // long as a 4, and a 128 fits 128 times into a 1.
        MText.TOOLBAR_WHOLE_NOTE = "1 NOTĂ INTREAGĂ (SEMIBREVE)";
        MText.TOOLBAR_HALF_NOTE = "2 DOIME (MINIMĂ)";
        MText.TOOLBAR_QUARTER_NOTE = "4 PĂTRIME (CROTCHET)";
        MText.TOOLBAR_EIGHTH_NOTE = "8 OPTIME (QUAVER)";
        MText.TOOLBAR_SIXTEENTH_NOTE = "16 ȘAISPREZECIME (SEMIQUAVER)";
        MText.TOOLBAR_THIRTY_SECOND_NOTE = "32 TREIZECIDOIME (DEMISEMIQUAVER)";
        MText.TOOLBAR_SIXTY_FOURTH_NOTE = "64 ȘAIZECIPĂTRIME (HEMIDEMISEMIQUAVER)";
        MText.TOOLBAR_HUNDRED_TWENTY_EIGHTH_NOTE = "128 OSUTĂDOUĂZECIOPTIME (QUASIHEMIDEMISEMIQUAVER)";
        // Rest labels reuse the same leading numbers as the note labels above, so a 4 rest and a 4
        // note share one length.
        MText.TOOLBAR_WHOLE_REST = "1 PAUZĂ INTREAGĂ";
        MText.TOOLBAR_HALF_REST = "2 PAUZĂ DOIME";
        MText.TOOLBAR_QUARTER_REST = "4 PAUZĂ PĂTRIME";
        MText.TOOLBAR_EIGHTH_REST = "8 PAUZĂ OPTIME";
        MText.TOOLBAR_SIXTEENTH_REST = "16 PAUZĂ ȘAISPREZECIME";
        MText.TOOLBAR_THIRTY_SECOND_REST = "32 PAUZĂ TREIZECIDOIME";
        MText.TOOLBAR_SIXTY_FOURTH_REST = "64 PAUZĂ ȘAIZECIPĂTRIME";
        MText.TOOLBAR_HUNDRED_TWENTY_EIGHTH_REST = "128 PAUZĂ OSUTĂDOUĂZECIOPTIME";
        MText.TOOLBAR_BAR_LINE = "BARĂ DE MĂSURĂ";
        MText.TOOLBAR_DOTTED_BAR_LINE = "BARĂ PUNCTATĂ";
        MText.TOOLBAR_DOUBLE_BAR_LINE = "BARĂ DUBLĂ";
        MText.TOOLBAR_REPEAT = "BARĂ DE REPETIȚIE";
        MText.TOOLBAR_CLEF_CHANGE = "SCHIMBARE DE CLEF";
        MText.TOOLBAR_TIME_SIGNATURE_CHANGE = "SCHIMBARE DE TIMP";
        // Many toolbar texts hold a name, a colon, three spaces and a short explanation in one
        // string. Others, such as TOOLBAR_DUPLET, TOOLBAR_GRACE_NOTE and TOOLBAR_DOWN_BOW, hold
        // only a name. The dot text describes adding half the note's value, so a dotted 4 lasts as
        // long as three 8s.
        MText.TOOLBAR_DOT = "PUNCT:   CANTA VALOAREA NOTEI CU JUMATATE MAI MULT";

        MText.TOOLBAR_BEAMED_NOTE = "BALANȚĂ:   GRUPEAZĂ NOTELE CU O DURATA DE O OPTIME SAU MAI MICĂ";
        MText.TOOLBAR_SLUR = "SLUR:   JOACĂ NOTELE LEGATE LIN";
        MText.TOOLBAR_TIE = "TIE:   JOACĂ NOTELE LEGATE CA O SINGURA NOTĂ";
        MText.TOOLBAR_GLISSANDO = "GLISSANDO:   ALUNECĂ SPRE URMATOAREA NOTĂ";
        MText.TOOLBAR_DUPLET = "DUPLET";
        // The stated two thirds means three triplet notes fill the time of two ordinary ones; for
        // example three triplet 8s last as long as two plain 8s, which is one 4.
        MText.TOOLBAR_TRIPLET = "TRIPLET:   JOACA NOTELE 2/3 DIN LUNGIMEA ORIGINALĂ";
        MText.TOOLBAR_GHOST_NOTE = "NOTĂ FANTOMĂ:   JOACĂ FOARTE CALM ÎNTRE NOTELE PRINCIPALE";
        MText.TOOLBAR_STACCATO = "STACCATO:   CÂNTĂ NOTA MAI SCURT ";
        MText.TOOLBAR_ACCENT = "ACCENT:   CÂNTĂ NOTA MAI TARE";
        MText.TOOLBAR_TENUTO = "TENUT:   CÂNTĂ NOTA PUȚIN MAI MULT";
        MText.TOOLBAR_FERMATA = "FERMATA:   CÂNTĂ NOTA MAI MULT";
        MText.TOOLBAR_TRILL = "TRILL:   CÂNTĂ RAPID ÎNTRE CELE DOUĂ NOTE ADJACENTE";
        MText.TOOLBAR_TREMOLO = "TREMOLO:   CÂNTĂ RAPID NOTA";
        MText.TOOLBAR_ARPEGGIO = "ARPEGGIO:   CÂNTĂ ACORDUL ÎN SUCESIUNEA RAPIDĂ";
        MText.TOOLBAR_GRACE_NOTE = "NOTĂ GRACE (ACCIACCATURA)";
        MText.TOOLBAR_STACCATISSIMO = "STACCATISSIMO:   JUCAȚI NOTA MAI SCURT ȘI TARE";
        MText.TOOLBAR_MORDENT = "MORDENT:   JUCAȚI NOTA ADJACENTĂ ȘI REVENIȚI";
        MText.TOOLBAR_DOWN_BOW = "ARCUSUL IN JOS";
        MText.TOOLBAR_UP_BOW = "ARCUSUL IN SUS";
        MText.TOOLBAR_REHEARSAL_MARK = "MARCAJ DE REPETIE";
        MText.TOOLBAR_BREATH_MARK = "MARCAJ DE RESPIRAT";
        // The codes 8va and 8vb are kept before the colon in these two values, and the explanation
        // after it says the notes sound one octave higher or lower.
        MText.TOOLBAR_OCTAVE_UP = "8va:   JOACĂ O OCTAVA MAI MARE";
        MText.TOOLBAR_OCTAVE_DOWN = "8vb:   JOACĂ O OCTAVA MAI MICĂ";
        // The accidental texts give pitch steps that add up: a flat lowers by a half tone and the
        // double flat by a whole tone, which is two half-tone steps, while the demi forms move by
        // a quarter tone, half of a flat's step.
        MText.TOOLBAR_FLAT = "PLAT:   SCADE INTONAȚIA NOTEI CU JUMATATE DE TON";
        MText.TOOLBAR_SHARP = "ABRUPT:   CRESTE INTONAȚIA UNEI NOTĂ CU TEMN MIC";
        MText.TOOLBAR_NATURAL = "NATURAL:   ANULAȚI ACCIDENTALA SAU SEMNATURA CHEIEI";
        MText.TOOLBAR_DOUBLE_FLAT = "DUBLU PLAT:   SCADE INTONAȚIA NOTEI CU UN TON INTREG";
        MText.TOOLBAR_DOUBLE_SHARP = "SHARP DOUBLE:   CRESTE INTONAȚIA NOTEI CU UN TON INTREG";
        MText.TOOLBAR_DEMI_FLAT = "DEMI FLAT:   SCADE INTONAȚIA NOTEI CU O PATRIME DE TON";
        MText.TOOLBAR_DEMI_SHARP = "DEMI SHARP:   CRESTE INTONAȚIA NOTEI CU O PATRIME DE TON";
        MText.TOOLBAR_KEY_SIGNATURE_CHANGE = "SCHIMBAREA CHEIEI";
        // The eight dynamic levels run from the softest, pianississimo, to the loudest,
        // fortississimo, in this order, with mezzo piano and mezzo forte as the two middle steps.
        MText.TOOLBAR_PIANISSISSIMO = "PIANISSISSIMO:   CÂNTĂ NOTA EXTREM DE LIN";
        MText.TOOLBAR_PIANISSIMO = "PIANISSIMO:   CÂNTĂ NOTA FOARTE LIN";
        MText.TOOLBAR_PIANO = "PIANO:   CÂNTĂ LIN";
        MText.TOOLBAR_MEZZO_PIANO = "MEZZO PIANO:   CÂNTĂ MODERAT DE LIN";
        MText.TOOLBAR_MEZZO_FORTE = "FORZĂ MEZZO:   CÂNTĂ MODERAT DE TARE";
        MText.TOOLBAR_FORTE = "FORTEA:   CÂNTĂ TARE";
        MText.TOOLBAR_FORTISSIMO = "FORTISSIMO:   CÂNTĂ FOARTE TARE";
        MText.TOOLBAR_FORTISSISSIMO = "FORTISSISSIMO:   CÂNTĂ EXTREM DE TARE";
        MText.TOOLBAR_CRESCENDO = "CRESCENDO:   O CRESTERE GRADUALĂ A VOLUMULUI";
        MText.TOOLBAR_DECRESCENDO = "DECRESCENDO:   O SCĂDERE GRADUALĂ A VOLUMULUI";
        // SFORZANDO and RINFORZANDO use the same explanation wording after the colon as
        // FORTISSISSIMO; only the name before the colon tells them apart.
        MText.TOOLBAR_SFORZANDO = "SFORZANDO:   CÂNTĂ EXTREM DE TARE";
        MText.TOOLBAR_RINFORZANDO = "RINFORZANDO:   CÂNTĂ EXTREM DE TARE";
        // FORTE_PIANO and PIANO_FORTE use mirrored wording, loud then soft against soft then loud.
        MText.TOOLBAR_FORTE_PIANO = "FORTE PIANO:   CÂNTĂ TARE APOI CALM";
        MText.TOOLBAR_PIANO_FORTE = "PIANO FORTE:   CÂNTĂ CALM APOI TARE";

        MText.TOOLBAR_SPACE = "SPAȚIU, NOTARE GOALA";

		// Document metadata labels; WRITTEN_BY is a separate phrase from AUTHOR, so each can be
		// worded on its own.
		MText.TITLE = "TITLU";
		MText.SUBTITLE = "SUBTITLU";
		MText.AUTHOR = "AUTOR";
		MText.WRITTEN_BY = "SCRISE DE";

		// The tempo markings keep the Italian terms unchanged, each value equal to its field name,
		// listed from the slowest, Grave, to the fastest, Prestissimo.
		MText.TEMPO = "TEMPO";
		MText.NEW_TEMPO = "TEMPO NOU";
		MText.CHANGE_TEMPO_1 = "SCHIMBĂ";
		MText.CHANGE_TEMPO_2 = "TEMPO";
		MText.TEMPO_MARKING = "MARCARE TEMPO";
		MText.Grave = "Grave";
		MText.Largo = "Largo";
		MText.Adagio = "Adagio";
		MText.Andante = "Andante";
		MText.Andantino = "Andantino";
		MText.Moderato = "Moderato";
		MText.Allegretto = "Allegretto";
		MText.Allegro = "Allegro";
		MText.Presto = "Presto";
		MText.Prestissimo = "Prestissimo";

        // STAFF, ADD_STAFF and REMOVE_STAFF share one Romanian noun, while the confirmation
        // question below is a full mixed-case sentence.
        MText.STAFF = "PORTATIV";
		MText.ADD_STAFF = "ADAUGA UN PORTATIV";
		MText.REMOVE_STAFF = "ELIMINAȚI UN PORTATIV";
		MText.Delete_this_staff_and_its_contents = "Ștergeți acest porativ și conținutul acestuia ?";

		// CLEF here and KEY further down receive the same word, but they are independent fields
		// and can diverge.
		MText.CLEF = "CHEIE";
        MText.CLEF_TREBLE = "TREBLE";
        MText.CLEF_BASS = "BAS";
        MText.CLEF_ALTO = "ALTO";
        MText.CLEF_SOPRANO = "SOPRANO";
        MText.CLEF_MEZZO_SOPRANO = "MEZZO SOPRANO";
        MText.CLEF_MEZZO = "MEZZO";
        MText.CLEF_TENOR = "TENOR";
        MText.CLEF_BARITONE = "BARITON";
        // The syllables use fixed solfège words; the field Ti receives the value Si, and the
        // displayed text comes from the value, not from the field name.
        MText.Solfege = "Solfage";
        MText.Do = "Do";
        MText.Re = "Re";
        MText.Mi = "Mi";
        MText.Fa = "Fa";
        MText.Sol = "Sol";
        MText.La = "La";
        MText.Ti = "Si";

        // FILE and FILE_NAME use escaped characters that javac resolves before compiling, so they
        // compare and print like any literal.
        MText.FILE = "FI\u015eIER";
		MText.FILE_NAME = "NUMELE FI\u015eIERULUI";
		MText.EXTRA_DESCRIPTION = "DESCRIERE EXTRA";
		MText.SAVE = "SALVAȚI";
		MText.SAVE_AS = "SALVAȚI CA";
		MText.FILE_EXISTS = "FISIERUL EXISTA";
		MText.PLEASE_ENTER_A_VALID_FILE_NAME = "VĂ RUGAM INTRODUCETI UN NUME DE FISIER VALID";
		MText.SAVING_IN_PROGRESS = "SALVARE ÎN PROGRES";
		MText.RESTORE_BACKUP = "RESTAURARE BACKUP";
		MText.NEW_MUSIC = "MUZICĂ NOUĂ";
		MText.MUSIC_DELETED = "MUZICĂ STEARSA";
        MText.UNDO = "INAPOI";
		MText.NO_MORE_SAVED_UNDO_FILE = "LIPSA MUTARI INAPOI";
		// Both parts are string constants, so the compiler folds them into a single string; the
		// two line breaks leave one blank line between the two sentences.
		MText.MUSIC_FILE_HAS_SOME_DATA_LOSS_0_0_TRYING_AUTO_RECOVERY = "FIȘIERUL MUZICAL ARE UNELE PIERDERI DE DATE"
				+ "\n\nÎNCERCAREA RECUPERĂRII AUTOMATE";

		MText.WATCH_AD = "VEZI RECLAMĂ";
        MText.WATCH_VIDEO = "VEZI VIDEO";
        // The line break sits at the end of the first literal, so the combined value spans two
        // lines wherever it is shown with line breaks honoured.
        MText.REMOVE_AD_UNTIL_0_THE_APP_RESTARTS = "ELIMINATI RECLAMELE PANA\n"
				+ "LA REPORNIREA APLICATIEI";
		MText.THERE_IS_NO_AD_AVAILABLE_NOW = "NU EXISTA RECLAMA DISPONIBILA IN ACEST MOMENT";
        MText.REMOVE_AD_1 = "ELIMINATI";
        MText.REMOVE_AD_2 = "AD";
        MText.BANNER_AND_POP_UP_AD_ARE_REMOVED = "SPATIUL DE RECLAMA SI POP UP AO FOST OPRITE";

        // This value carries a line break, so keep the newline where the line should split when
        // editing.
        MText.MAESTRO_0_CONCERT_TICKETS = "BILETE DE\nCONCERT MAESTRO";
        MText.GET_TICKETS = "OBȚINE BILETE";
        // The counts in GET_TEN_TICKETS and YOU_EARNED_10_TICKETS are literal digits in the text,
        // not filled in from a variable.
        MText.GET_TEN_TICKETS = "OBȚINE 10 BILETE";
        MText.YOU_EARNED_10_TICKETS = "AȚI PRIMIT 10 BILETE";
        MText.AD_FREE_LICENCE = "LICENȚĂ FARĂ RECLAMĂ";
        // The month counts are likewise written into the strings, one field per offer length.
        MText.ONE_MONTH_AD_FREE = "1 LUNĂ FARĂ RECLAMĂ";
        MText.SIX_MONTHS_AD_FREE = "6 LUNI FARĂ RECLAMĂ";
        MText.AD_FREE_UNTIL = "FARĂ RECLAME PÂNĂ";
        MText.TRANSACTION_CANCELLED = "TRANZACȚIE ANULATĂ";

		MText.PLAYBACK = "REDARE";
		// Start and end choices for playback are separate fields with parallel wording.
		MText.CHOOSE_WHERE_TO_PLAY_FROM = "ALEGE UNDE REDAI DE LA";
        MText.CHOOSE_WHERE_TO_PLAY_END = "ALEGE UNDE REDAI FINALUL";
        MText.LEARNING_HOW_TO_PLAY = "ÎNVĂȚĂȚI CUM SE REDĂ...";
		MText.STOP_LEARNING_MUSIC = "OPRIRE ÎNVĂȚAREA MUZICII...";
		MText.NOTHING_TO_PLAY = "NIMIC DE REDAT";
		MText.ERROR_PLAYING_MUSIC = "EROARE IN REDAREA MUZICII";
        MText.PLAY_PITCH_SOUND = "REDARE INTONATIA SONORULUI";
        MText.PLAYING_PARTS = "REDARE PARTI";
        // LOOP and ONCE are the two playback repeat choices, kept as single values.
        MText.LOOP = "BUCLĂ";
        MText.ONCE = "O SINGURA DATA";

        MText.EXPORT = "EXPORT";
        MText.PAGE_0_ORIENTATION = "ORIENTARE\nPAGINĂ";
        MText.PAGE = "PAGINĂ";
        // Export progress messages, like the earlier ones, keep their trailing dots inside the
        // value.
        MText.PREPARING_AUDIO_FILE = "PREGĂTIREA FISIERULUI AUDIO...";
        MText.RECORDING_MASTERPIECE = "ÎNREGISTRARE CAPODOPERĂ...";
        MText.WRITING_MASTERPIECE = "SCRIERE CAPODOPERĂ...";
		MText.EXPORTING_SUCCESSFUL = "EXPORTAREA A AVUT SUCCES !";
		MText.ERROR_EXPORTING = "EXPORTAREA A AVUT O ERROARE";
		MText.ERROR_SAVING_MP3_FILE = "EROARE SALVAND FISIERUL MP3";
		MText.INSUFFICIENT_DEVICE_MEMORY = "MEMORIE PE DISPOZITIV INSUFICIENT";
		MText.DEVICE_NOT_SUPPORTED = "DISPOZITIV NU SUPORTAT";
        // Both parts are constants and are joined at compile time; the space at the end of the
        // first part keeps the two words apart in the result.
        MText.ANDROID_VERSION_OF_THIS_DEVICE_IS_LOW = "VERSIUNEA ANDROIDĂ " + "A ACESTUI DISPOZITIV ESTE MICĂ";
		// The newline splits this label into two lines.
		MText.OPEN_0_SAVE_FOLDER = "DESCHIDE FOLDERUL\nDE SALVARI";
		MText.CHOOSE_A_FILE_EXPLORER = "ALEGE UN FISIER DE EXPLORARE";

		MText.SEND_APP_LINK = "TRIMITE LINKUL APLICATIEI";
		MText.SEND_MUSIC = "TRIMITE MUZICA";
		MText.SEND_EDITABLE_0_MAESTRO_FILE = "TRIMITEȚI FIȘUL\nMAESTRO EDITABIL";
		MText.MUSIC_SENT_SUCCESSFULLY = "MUZICA TRIMISĂ CU SUCCES";
		MText.ERROR_SENDING_MUSIC_FILE = "EROARE DE TRIMITERE A FIȘULUI DE MUZICĂ";
		MText.Download_Free_From_Google_Play = "Descărcară gratuit de pe Google Play";

        // Import errors are separate messages for the XML, compressed MXL and MIDI paths, so each
        // failure can show its own text.
        MText.IMPORT_XML = "IMPORT XML";
        MText.READING_XML_FILE = "CITEȘTE FILE XML...";
        MText.ERROR_IMPORTING_XML_FILE = "EROARE IMPORTAR FISIER XML";
        MText.ERROR_UNZIPPING_MXL = "EROARE DEZZIPARE MXL";
        MText.ERROR_IMPORTING_MIDI_FILE = "EROARE IMPORTAR FISIER MIDI";

		// FEEDBACK is kept in English, while RATE and the related messages use a Romanian word.
		MText.FEEDBACK = "FEEDBACK";
		MText.RATE = "RECENZIE";
		MText.PLEASE_HELP_US_IMPROVE_MAESTRO = "VĂ RUGĂM AJUTATI-NE SĂ IMBUNĂTĂTIM MAESTRO";
		MText.PLEASE_LEAVE_FEEDBACK = "VĂ RUGĂM LĂSATI O RECENZIE";
		MText.SEND_FEEDBACK = "TRIMITE RECENZIE";
		MText.NO_TEXT_IS_ENTERED = "NICIUN TEXT NU ESTE INTRODUS";
		MText.THANK_YOU_FOR_YOUR_FEEDBACK = "MULTUMIM PENTRU RECENZIA DVS";

		MText.HELP = "AJUTOR";
		MText.HELP_AND_TIPS = "AJUTOR & SFATURI";

		// Settings labels are followed by the option words they offer, such as NARROW, WIDE and
		// VERY_WIDE for STAFF_GAP.
		MText.SETTINGS = "SETĂRI";
		MText.STAFF_GAP = "SPATIU DE PORTATIV";
		MText.NARROW = "ÎNGUST";
		MText.WIDE = "LATĂ";
		MText.VERY_WIDE = "FOARTE LATĂ";
		MText.KEYBOARD_COLOR = "CULOAREA TASTATURII";
		MText.TITLE_COLOR = "CULOARE TITLU";
		MText.SUBTITLE_COLOR = "CULOAREA SUBTITULUI";
		MText.AUTHOR_COLOR = "CULOAREA AUTORULUI";
        MText.LYRIC_COLOR = "CULOAREA LIRICĂ";
        MText.LINE_COLOR = "CULOAREA LINIEI";
		// The colour names are single words, with TRANSPARENT kept in the same spelling as its
		// field name.
		MText.BLACK = "NEGRU";
		MText.BLUE = "ALBASTRU";
		MText.ORANGE = "PORTOCALIU";
		MText.PURPLE = "VIOLET";
		MText.PINK = "ROZ";
		MText.RED = "ROȘU";
        MText.TRANSPARENT = "TRANSPARENT";
        MText.LYRIC_ALIGNMENT = "ALINIERE LIRICĂ";
        MText.LEFT = "STÂNGA";
        MText.CENTER = "CENTRU";
        MText.RIGHT = "DREAPTA";
		MText.DRAWING_BAR_LINE = "LINIE DE BARĂ DE DESENAT";
		MText.SCROLL = "SCROLL";
		MText.AUTO = "AUTO";
		MText.MANUAL = "MANUAL";
		MText.SUGGESTIONS = "SUGESTII";
		MText.EFFECT = "EFECT";
		MText.BUTTON_EFFECT = "EFECT DE BUTON";
		MText.OVERVIEW = "PREZENTARE GENERALĂ";
		MText.PREVIEW = "PREVIZUALIZARE";
		// ON and OFF keep the English values.
		MText.ON = "ON";
		MText.OFF = "OFF";
        MText.DYNAMICS_AT = "POZIȚIA DINAMICĂ";
        MText.BELOW_STAFF = "DEDESUBT PORTATIVULUI";
        MText.ABOVE_STAFF = "DEASUPRA PORTATIVULUI";
		MText.SCREEN_DIRECTION = "DIRECTIA ECRANULUI";
		MText.COLOR_MODE = "MODUL CULOARE";
		MText.DARK = "ÎNTUNECAT";
		MText.NORMAL = "NORMAL";
		MText.INVERTED = "INVERSAT";
		MText.BAR_LINE = "LINE DE BARĂ";
		MText.ACROSS_STAFF = "PESTE PORTATIV";
		MText.EACH_STAFF = "FIECARE PORTATIV";
		MText.PLAYBACK_CURSOR = "CURSOR PLAYBACK";
        MText.FIRST_STAFF = "PRIMUL PORTATIV";
        MText.SHORT_NOTE = "NOTĂ SCURTĂ";
        MText.MEASURE = "MĂSURA";
        MText.PLAY_AT_BACKGROUND = "REDĂ LA FUNDAL";
        MText.ENABLED = "ACTIVAT";
        MText.DISABLED = "DEZACTIVAT";
		MText.METRONOME_VOLUME = "VOLUM METRONOM";
		MText.VOLUME = "VOLUM";
		MText.SOFT = "INCET";
		MText.LOUD = "TARE";
		MText.TITLE_FONT = "TITLUL FONT";
		MText.SUBTITLE_FONT = "SUBTITUL FONT";
		MText.AUTHOR_FONT = "AUTOR FONT";
		MText.LYRIC_FONT = "LIRICĂ FONT";
		MText.LYRIC_POSITION = "POZIȚIA LIRICĂ";
		MText.REHEARSAL_MARK_POSITION = "POZIȚIE MARCAJ DE REPETITIE";
		MText.MOVE = "MUTARE";
		// UP and DOWN have numbered variants, UP_1 to UP_2 and DOWN_1 to DOWN_3, each holding its
		// digit as part of its own string.
		MText.UP = "SUS";
        MText.UP_1 = "SUS 1";
		MText.UP_2 = "SUS 2";
		MText.DOWN = "JOS";
		MText.DOWN_1 = "JOS 1";
		MText.DOWN_2 = "JOS 2";
        MText.DOWN_3 = "JOS 3";
        MText.MEASURE_NUMBER = "NUMĂR DE MĂSURĂ";
        MText.AT_EVERY_BAR = "LA FIECARE BARĂ";
		MText.AT_EACH_LINE = "LA FIECARE LINIE";
		MText.KEYBOARD_KEYS = "TASTE DE TASTATURA";
		MText.KEY = "CHEIE";
		// C is written with the solfège syllable here, matching the value given to Do above, so
		// C4_ONLY reads as that syllable followed by the octave number 4.
		MText.C4_ONLY = "DO 4";
		MText.ALL_C = "TOT DO";
		MText.ALL_KEY = "TOATE CHEIE";
		MText.HIDE_ALL = "ASCUNDE TOT";
		MText.SPEED = "VITEZĂ";
		MText.SLOW = "ÎNCET";
		MText.MODERATE = "MODERAT";
		MText.FAST = "RAPID";
		MText.VERY_FAST = "FOARTE RAPID";
		MText.SMOOTH = "NETED";
		MText.SYMBOL_SIZE = "MASURĂ DE SIMBOL";
		MText.LYRIC_AND_CHORD_SIZE = "LIRIC SI MASURA DE ACORD";
		MText.FINGER_NUMBER_SIZE = "DIMENSIUNEA NUMARULUI DE DEGETE";
		MText.SMALL = "MIC";
		MText.MEDIUM = "MEDIU";
		MText.LARGE = "LARG";
		MText.VERY_LARGE = "FOARTE LARG";
		MText.SYSTEM = "SISTEM";
		MText.SHOW = "ARATĂ";
		MText.HIDE = "ASCUNDE";
		MText.DEFAULT = "MOD IMPLICIT";

		// DELETE, CANCEL, REMOVE and CLEAR are independent action labels; Remove just below is a
		// separate mixed-case field.
		MText.DELETE = "ȘTERGE";
		MText.CANCEL = "ANULARE";
        MText.REMOVE = "ELIMINA";
		MText.Remove = "Elimina";
		MText.CLEAR = "GOLI";
        // NOTHING_TO_CLEAR and NOTHING_TO_PASTE are status messages paired with the CLEAR and
        // PASTE actions.
        MText.NOTHING_TO_CLEAR = "NICIUNI DE A GOLIT";

		MText.SELECT = "SELECTAȚI";
		MText.COPY = "COPIE";
		MText.PASTE = "LIPEȘTE";
        MText.NOTHING_TO_PASTE = "NIMIC DE LIPIT";
		MText.DONE = "TERMINAT";
		MText.CONFIRM = "CONFIRMA";
		MText.NO_CHANGE = "NICIO SCHIMBARE";
		MText.YES = "DA";
		MText.NO = "NU";

		// The toolbar setting labels share the word TOOLBAR, which is itself a field of its own.
		MText.TOOLBAR = "BARĂ DE INSTRUMENTE";
		MText.TOOLBAR_SIZE = "DIMENSIUNEA BĂRII DE INSTRUMENTE";
		MText.TOOLBAR_POSITION = "POZIȚIA BĂRII DE INSTRUMENTE";
		MText.TOOLBAR_WHEN_PLAYING = "BARĂ DE INSTRUMENTE CAND MUZICA CANTĂ";

		// Headings for the note-editing groups; each group's detailed labels follow in this block.
		MText.NOTES = "NOTE";
		MText.RESTS = "PAUZE";
		MText.PITCH = "INTONATIE";
		MText.LENGTH = "LUNGIME";
		MText.NOTE_RELATIONSHIPS = "RELAȚIILE INTRE NOTE";
		MText.BEAM = "NOTE IN BALANTA";
		MText.SLUR = "SLUR";
		MText.BAR_LINES_AND_REPEATS = "LINII DE BARĂ ȘI REPETĂRI";
		MText.REPEAT_BAR = "BARA DE REPETARE";
		MText.REPEAT = "REPETA";
        MText.Repeat = "Repeta";
		// NATURAL, SHARP and FLAT under the accidentals heading are separate from the TOOLBAR_
		// forms, which also carry explanations.
		MText.ACCIDENTALS_AND_QUARTER_TONES = "ACCIDENTALE ȘI SFERTURI DE NOTE";
		MText.NATURAL = "NATURAL";
		MText.SHARP = "ASCUTIT";
		MText.FLAT = "PLAT";
		MText.QUARTER_TONE = "SFERT DE TON";
		MText.ARTICULATIONS_AND_MORE = "ARTICULĂRI ȘI MAI MULTE";
		MText.MORDENT = "MORDENT";
        MText.UPPER = "SUPERIOR";
        MText.LOWER = "INFERIOR";
        MText.GRACE_NOTE = "NOTĂ GRACE";
		MText.APPOGGIATURA = "APPOGGIATURA";
		MText.ACCIACCATURA = "ACCIACCATURA";
		MText.BEFORE_NOTE = "ÎNAINTE DE NOTĂ";
		MText.AFTER_NOTE = "DUPĂ NOTĂ";
		MText.ADD_ANOTHER = "ADAUGĂ ALTUL";

		MText.ADD_ANOTHER_NOTE = "ADAUGĂ O ALTĂ NOTĂ";
        // The line break splits this label into two lines, while TIME_SIGNATURE_TOP and
        // TIME_SIGNATURE_BOTTOM get the same words as UP and DOWN, held in separate fields.
        MText.TIME_0_SIGNATURE = "SEMNATURA\nDE TIMP";
        MText.TIME_SIGNATURE_TOP = "SUS";
        MText.TIME_SIGNATURE_BOTTOM = "JOS";
		MText.DYNAMICS = "DINAMICA";
		MText.CRESCENDO = "CRESCENDO";
		MText.DECRESCENDO = "DECRESCENDO";
		MText.MUTE = "MUT";
		MText.UNMUTE = "ANULAȚI MUT";
        MText.LYRICS = "VERSURI";
        MText.CHORD = "ACOARDA";
        MText.FINGER = "DEGET";
		MText.FINGERING = "DIGITATIE";
		MText.FINGER_NUMBER = "NUMAR DEGET";
		MText.OCTAVE = "OCTAVĂ";
		MText.TRANSPOSE = "TRANSPUNE";
		MText.Transpose_Pitch = "Transpune intonatie";
		MText.PEDAL = "PEDALĂ";
        // The two pedal kinds each get their own full phrase.
        MText.SUSTAIN_PEDAL = "SUSTINE PEDALĂ";
        MText.SOFT_PEDAL = "FINĂ PEDALĂ";
		MText.REHEARSAL_MARK = "MARCAJ DE REPETITIE";
		MText.LAYER = "LAYER";
		MText.MERGE = "COMBINA";
		MText.FIRST_SECOND_ENDINGS = "1. 2. FINALURI";
		MText.ENDINGS = "FINALURI";
		MText.SEGNO = "SEGNO";
		MText.CODA = "COADA";

        // Short warnings are split into numbered parts, three for NEED_BAR_LINE and
        // CODA_NEEDS_A_PAIR and two for NEED_REST, one field per part.
        MText.NEED_BAR_LINE_1 = "NEVOIE";
        MText.NEED_BAR_LINE_2 = "LINIE DE";
        MText.NEED_BAR_LINE_3 = "PORTATIV";

        MText.MEASURE_SIZE_OVER_1 = "MĂSURAREA";
        MText.MEASURE_SIZE_OVER_2 = "MĂRIMILOR";
        MText.MEASURE_SIZE_OVER_3 = "PESTE";

        MText.NEED_REST_1 = "NEVOIE";
        MText.NEED_REST_2 = "DE PAUZĂ";

        MText.CODA_NEEDS_A_PAIR_1 = "CODA ARE";
        MText.CODA_NEEDS_A_PAIR_2 = "NEVOIE DE";
        MText.CODA_NEEDS_A_PAIR_3 = "O PERECHE";

		// The third part of this warning is a single space, so it holds a value that is not empty
		// while adding no visible word.
		MText.MULTIREST_OUT_OF_SYNC_1 = "MULTIREST";
        MText.MULTIREST_OUT_OF_SYNC_2 = "NESINCRONIZAT";
        MText.MULTIREST_OUT_OF_SYNC_3 = " ";

        MText.USE_TIE_INSTEAD_1 = "FOLOSESTE";
        MText.USE_TIE_INSTEAD_2 = "O LEGATURA";
        MText.USE_TIE_INSTEAD_3 = "IN SCHIMB";

        // This hint is split across two fields, each holding half of the sentence.
        MText.TRY_ZOOM_OUT_TO_FIT_MORE_MEASURE_1 = "ÎNCERCAȚI SA MĂRITI PENTRU";
        MText.TRY_ZOOM_OUT_TO_FIT_MORE_MEASURE_2 = "A INCAPEA MAI MULTA MASURA";

        // SOUNDFONT and SOUND_0_FONT hold the same term, the second with a line break between its
        // two halves; DEVICE_MIDI and DEVICE_0_MIDI follow the same pattern.
        MText.SOUND_SOURCE = "SURSA DE SONOR";
		MText.CHOOSE_SOUND_SOURCE = "ALEGI SURSA DE SONOR";
		MText.SOUND_SOURCE_CAN_BE_CHANGED_FROM_SETTINGS_LATER_ON = "SURSA DE SONOR POATE FI SCHIMBATĂ DIN SETĂRI MAI TARZIU";
		MText.SOUNDFONT = "SOUNDFONT";
		MText.DEVICE_MIDI = "DISPOZITIV MIDI";
		MText.SOUND_0_FONT = "SOUND\nFONT";
		MText.DEVICE_0_MIDI = "DISPOZITIV\nMIDI";
		MText.ERROR_LOADING_SOUNDFONT = "ERROARE LA INCARCAREA SOUNDFONT";
		MText.NEED_A_SOUNDFONT = "NEVOIE DE UN SOUNDFONT";
		MText.SET_SOUNDFONT_AS_THE_MAIN_SOUND_SOURCE_FROM_THE_SETTINGS = "SETEAZA SOUNDFONT CA PRINCIPALA SURSA DIN SETARI";
		// Both SOUNDFONT_IS_NEEDED messages break after the same words and differ only in their
		// last phrase.
		MText.SOUNDFONT_IS_NEEDED_0_TO_PLAY_THIS_MUSIC = "SOUNDFONT ESTE NECESAR PENTRU\nA REDA ACEASTA MUZICA";
		MText.SOUNDFONT_IS_NEEDED_0_TO_PLAY_THIS_INSTRUMENT = "SOUNDFONT ESTE NECESAR PENTRU\nA REDA ACEST INSTRUMENT";
		MText.IMAGE = "IMAGINE";
		MText.SEARCH = "CĂUTARE";
		MText.BACKGROUND = "FUNDAL";
		// The two literals are folded at compile time into one string, and the split falls inside
		// a word, so the stored value has that word joined with no break.
		MText.NOT_ENOUGH_MEMORY_TO_DRAW_BACKGROUND_IMAGE = "NU EXISTĂ MEMORIE DESTUL" +
				"Ă PENTRU A TRAGE IMAGINEA DE FUNDAL";

		MText.NUMBER = "NUMĂR";
		MText.LINE = "LINIA";
        MText.SEE_MORE = "MAI MULT";
        MText.SOUND = "SUNET";
		MText.AUDIO = "AUDIO";
		MText.VIDEO = "VIDEO";
		MText.GENERAL = "GENERAL";
		MText.SYMBOL = "SIMBOL";
        MText.TEXT = "TEXT";
        MText.SPACING = "SPAȚIU";
        MText.MINIMUM = "MINIM";
        // recommended is the only lower-case value in this block.
        MText.recommended = "recomandat";

        // The two line breaks leave a blank line between the exclamation and the sentence below
        // it.
        MText.OOPS_0_0_SOMETHING_WENT_WRONG = "OOPS !\n\nCEVA N-A MERS BINE";
		MText.PLEASE_TRY_AGAIN = "VĂ RUGĂM SĂ ÎNCERCAȚI DIN NOU";
		MText.PLEASE_TRY_AGAIN_LATER = "VĂ RUGĂM SĂ ÎNCERCAȚI DIN NOU MAI TÂRZIU";
		MText.PLEASE_RESTART_MAESTRO = "VĂ RUGĂM REPORNIȚI MAESTRO";
		MText.THANK_YOU = "MULȚUMESC";
		MText.THE_NEXT_ERROR_WILL_BE_SENT_TO_THE_DEVELOPER = "URMATOAREA ERROARE VA FII TRIMISA DEZVOLTATORULUI";
		// Escaped characters are resolved by javac before compiling, giving a normal string that
		// ends with a space and a question mark.
		MText.EXIT_MAESTRO = "IE\u015eI\u021aI MAESTRO ?";
		MText.LOGIN = "AUTENTIFICARE";
		MText.LOGIN_REQUIRED = "AUTENTIFICARE ESTE NECESARA";
		MText.GUEST_LOGIN = "AUTENTIFICARE CA OASPETE";
		// GUEST_0_LOGIN and CONTINUE_0_AS_GUEST carry a line break, whereas GUEST_LOGIN holds the
		// same words on one line.
		MText.GUEST_0_LOGIN = "AUTENTIFICARE\nCA OASPETE";
		MText.CONTINUE_0_AS_GUEST = "CONTINUAȚI\nCA OASPETE";
		MText.LOG_OUT = "DECONECTARE";
		MText.LOGGED_OUT_FROM_THE_CONCERT_HALL = "DECONECTAT DIN SALA DE CONCERT";
		MText.SIGN_UP = "INSCRIE-TE";
		MText.PLEASE_ENTER_A_VALID_EMAIL_ADDRESS = "TE ROG INTRODU O ADRESA DE EMAIL VALIDA";
		MText.PASSWORD_IS_TOO_SHORT = "PAROLA ESTE PREA SCURTĂ";
		MText.PASSWORD_DOES_NOT_MATCH = "PAROLA NU SE POTRIVESTE";
		MText.NICKNAME_IS_NOT_VALID = "NICKNAME NU ESTE VALABIL";
		MText.PLEASE_TRY_ANOTHER_NAME = "VĂ RUGAM INCERCATI ALT NUME";
		// The compiler joins the two constants; the second part starts with a space, so the words
		// stay apart.
		MText.USER_EXISTS_WITH_THE_SAME_EMAIL_ADDRESS = "EXISTEAZĂ UN CONT CU ACELAȘI"
				+ " ADRESA DE E-MAIL";
		MText.USER_DOES_NOT_EXIST = "UTILIZATORUL NU EXISTA";
		MText.THIS_NICKNAME_IS_ALREADY_TAKEN = "ACEAST NICKNAME ESTE DEJA LUAT";
		MText.INCORRECT_PASSWORD = "PAROLA INCORECTA";
		MText.I_WILL_TRY_AGAIN = "VOI ÎNCERCA DIN NOU";
		MText.PASSWORD_RESET = "RESETARE PAROLA";
		MText.RESET_PASSWORD = "RESETEAZA PAROLA";
		MText.PLEASE_CHECK_YOUR_EMAIL = "VĂ RUGĂM SĂ VERIFICAȚI EMAIL-UL";
		MText.Email_Temporary_Password = "Parola temporară de e-mail";

		// CONCERT_HALL is the full label, while CONCERT_HALL_1 and CONCERT_HALL_2 hold its two
		// halves, the first using the same escaped letter.
		MText.CONCERT_HALL = "SAL\u0102 DE CONCERTE";
		MText.CONCERT = "CONCERT";
		MText.CONCERT_HALL_1 = "SAL\u0102 DE";
		MText.CONCERT_HALL_2 = "CONCERTE";
		MText.GOOD_DAY_MAESTRO = "Salutari Maestro !";
		// The +10 bonus amount is literal text in this sentence.
		MText.You_Earned_Daily_Login_Bonus = "Ai câștigat bonus de conectare zilnic, +10 bilete";
		MText.MUSIC_CLUB = "CLUB DE MUZICA";
		MText.LOCAL_THEATRE = "TEATRU LOCAL";
		MText.OPERA_HOUSE = "OPERĂ HOUSE";
		MText.CARNEGIE_HALL = "SALA CARNEGIE";
		MText.MY_CONCERT = "CONCERTUL MEU";
		MText.Tickets = "Bilete";

		MText.TICKETS = "BILETE";
        MText.CONCERT_TICKETS = "BILETE DE CONCERT";
        MText.CONCERT_TICKETS_1 = "BILETE DE";
        MText.CONCERT_TICKETS_2 = "CONCERT";
		// Each ticket count is its own fixed string, with the singular noun used only for
		// ONE_TICKET and the plural noun for the rest, so no number formatting or plural rule is
		// applied.
		MText.ONE_TICKET = "1 BILET";
		MText.TWO_TICKETS = "2 BILETE";
		MText.THREE_TICKETS = "3 BILETE";
		MText.FIVE_TICKETS = "5 BILETE";
		MText.TEN_TICKETS = "10 BILETE";
        MText.NOT_ENOUGH_TICKET = "NU SUNT DESTULE BILETE";
        // LIKES, LIKE_IT and LOVE_IT are separate reactions, and LIKE_PLUS_1 carries its +1 in the
        // text.
        MText.LIKES = "ÎI PLACE";
        MText.LIKE_PLUS_1 = "LIKE +1";
        MText.LIKE_IT = "IMI PLACE";
        MText.EXTRA_LIKE = "EXTRA LIKE";
        MText.LOVE_IT = "IL IUBESC";
        MText.I_LIKE_THIS_CONCERT_VERY_MUCH = "IMI PLACE FOARTE MULT ACEST CONCERT !";
		MText.BEST = "CEL MAI BUN";
		MText.BEST_CONCERT_EVER = "CEA MAI BUN CONCERT VREODATĂ !";
		MText.RECOMMEND = "RECOMANDA";
		MText.RECOMMEND_CONCERT_1 = "RECOMANDĂ";
		MText.RECOMMEND_CONCERT_2 = "CONCERTUL";
		MText.CONCERT_RECOMMENDED = "CONCERT RECOMANDAT";
		MText.I_RECOMMEND_THIS_CONCERT = "EU RECOMAND ACEST CONCERT !";
		// I_RECOMMEND_THIS_CONCERT and I_recommend_this_concert differ only in case, holding
		// upper-case and sentence-case forms.
		MText.I_recommend_this_concert = "Eu recomand acest concert !";
		MText.Recommended_concert_will_be_brought_up_to_the_top = "Concertul recomandat va fi adus în top";
		MText.DOWN_VOTE = "DISPLACE";
		// The compiler folds the two literals into a single constant string.
		MText.I_DONT_RECOMMEND_THIS_CONCERT = "Nu recomand acest concert în " + "SALA CARNEGIE ";
		MText.RE_HOST = "REGAZDUIESTE";
        MText.CONCERT_RE_HOSTED = "CONCERT REGAZDUIT";
        MText.ERROR_LOADING_CONCERT = "EROARE DE ÎNCĂRCARE A CONCERTULUI";
		MText.CANNOT_CONNECT_TO_THE_SERVER = "NU SE POATE CONECTA LA SERVER";
		MText.PROBLEM_COMMUNICATING_WITH_THE_SERVER = "PROBLEMA COMUNICAND CU SERVERUL";
		MText.ENTERING_THE_CONCERT_HALL = "INTRAREA SALĂ DE CONCERT...";
		MText.BE_THE_MOST_FAMOUS_MAESTRO = "FIE CEL MAI FAMOS MAESTRO...";
		MText.CHECKING_WHATS_ON = "VERIFICĂ CE ESTE PE AICI...";
		MText.PURCHASING_CONCERT_TICKET = "CUMPARARE BILETE DE CONCERT...";
		MText.ENTERING_CONCERT = "INTRARE CONCERT...";
		MText.HOSTING_MY_CONCERT = "GAZDUIREA CONCERTULUI MEU...";
		MText.RE_HOSTING_THE_CONCERT = "REGAZDUIND CONCERTUL...";
		MText.RECOMMENDING_THE_CONCERT = "RECOMANDAREA CONCERTULUI...";
		MText.CLOSING_THE_CONCERT = "INCHDEREA CONCERTULUI...";
		MText.CHANGING_MAESTRO_NAME = "SCHIMBARE NUMELE MAESTRULUI...";
		MText.ENTER_CONCERT = "INTRĂ IN CONCERT";
		// ENTER_0_CONCERT has a line break, while ENTER_CONCERT holds the same words on one line.
		MText.ENTER_0_CONCERT = "INTRĂ IN\nCONCERT";
		MText.LISTEN_ONLY = "DOAR ASCULTĂ";
		MText.ENTRY_TICKET = "BILET DE INTRARE";
		MText.ENTRY_TICKET_PURCHASED = "BILET DE INTRARE ACHIZITAT";
		// Another escaped character, resolved by javac before compiling like the others.
		MText.BUY_SHEET = "CUMPAR\u0102 PARTITURA";
		MText.SHEET_PURCHASED = "PARTITURĂ CUMPARATĂ";
		MText.ENTRY_AND_SHEET = "INTRARE & PARTITURA";
		MText.ENTRY_TICKET_AND_SHEET_PURCHASED = "BILET DE INTRARE ȘI PARTITURA ACHITATĂ";
		MText.PLEASE_PURCHASE_THE_SHEET = "VĂ RUGĂM ACHIZIȚI PARTITURA";
		// PURCHASE_SHEET_1 and PURCHASE_SHEET_2 hold two halves of one label, while TICKET_SOLD
		// and SHEET_SOLD each hold a single noun.
		MText.PURCHASE_SHEET_1 = "CUMPĂRARE";
        MText.PURCHASE_SHEET_2 = "PARTITURA";
		MText.TICKET_SOLD = "BILET";
		MText.SHEET_SOLD = "PARTITURA";
		MText.HOST_A_CONCERT = "GADUIESTE UN CONCERT";
		// The line break puts the congratulation on its own line above the sentence that follows
		// it.
		MText.CONGRATULATIONS_0_YOUR_CONCERT_IS_NOW_LIVE = "FELICITĂRI !\nCONCERTUL DVS. ESTE ACUM IN DIRECT";
		// The compiler joins the two parts into one constant; the space at the end of the first
		// part keeps the words separate.
		MText.THIS_MUSIC_IS_TOO_SHORT_TO_HOST_A_CONCERT = "ACESTA MUZICĂ ESTE PREA SCURTĂ " +
        "PENTRU A FII GAZDUITA INTR-UN CONCERT";
        MText.CONCERT_REMOVED = "CONCERT ELIMINAT";
		// Escaped characters inside the sentence are resolved before compiling, so the value
		// behaves as typed text.
		MText.This_will_delete_the_music_from_the_concert_hall_permanently = "Aceasta va \u0219terge muzica din sala de concert permanent";

		// HALL_OF_FAME and TOP_MAESTRO keep their English values, while FAME and MY_FAME use
		// Romanian words.
		MText.HALL_OF_FAME = "HALL OF FAME";
		MText.TOP_MAESTRO = "TOP MAESTRO";
		MText.The_Most_Famous_Maestro = "Cel mai cunoscut maestru";
		MText.FAME = "FAIMĂ";
		MText.MY_FAME = "FAIMA MEA";

		MText.UPDATE_AVAILABLE = "ACTUALIZARE DISPONIBILA";
		MText.PLEASE_CHECK_IF_YOU_HAVE_THE_LATEST_VERSION_OF_MAESTRO = "VĂ RUGAM VERIFICATI DACA AVETI CEA MAI RECENTA VERSIUNE MAESTRO";
		MText.PLEASE_UPDATE_MAESTRO = "VĂ RUGAM ACTUALIZATI MAESTRO";
		MText.UPDATE_NOW = "ACTUALIZEAZĂ ACUM";
        MText.UPDATE_LATER = "ACTUALIZEAZĂ MAI TÂRZIU";
        MText.LATER = "MAI TARZIU";
        MText.INSTRUMENT_SOUND_PRECHECK = "PREVERIFICARE SONOR INSTRUMENT";
		// Recording status messages; NOW_RECORDING keeps its trailing dots inside the value.
		MText.NOW_RECORDING = "ACUM SE ÎNREGISTREAZĂ...";
		MText.PRESS_THE_BACK_BUTTON_TWICE_TO_END_RECORDING = "APĂSAȚI BUTONUL ÎNAPOI DE DOUA ORI PENTRU A OPRII INREGISTRAREA";
		MText.RECORDING_CANCELLED = "ÎNREGISTRARE ANULATĂ";
		MText.RECORDING_ENDED = "ÎNREGISTRARE OPRITĂ";
		MText.RECORD = "ÎNREGISTRARE";
		// SCREEN_ONLY and WITH_AUDIO are the two recording choices, held as separate labels.
		MText.SCREEN_ONLY = "NUMAI ECRANUL";
		MText.WITH_AUDIO = "CU SONOR";
		MText.FAVOURITE = "FAVORIT";
        MText.ADD_TO_MY_FAVORITE_LIST = "ADAUGĂ IN LISTA DE FAVORITE";
        MText.REMOVE_FROM_THE_FAVORITE_LIST = "SCOATETI DIN LISTA DE FAVORITE";

        // FOLLOW_COMPOSER and UNFOLLOW_COMPOSER are parallel action labels, and
        // FOLLOWING_COMPOSERS labels the list itself.
        MText.FOLLOW_COMPOSER = "URMARESTE COMPOZITORUL";
		MText.UNFOLLOW_COMPOSER = "OPRESTE DIN URMARIT COMPOZITORUL";
		MText.FOLLOWING_COMPOSERS = "COMPOZITORI URMARITI";
		MText.SELECTED_APPLICATION_DO_NOT_SUPPORT_SENDING_THIS_FILE = "APLICAȚIA SELECȚIONATĂ NU SUPORTĂ TRIMITEREA ACESTUI FISIER";
		MText.TRY_GMAIL_OR_GOOGLE_DRIVE = "ÎNCERCAȚI GMAIL SAU GOOGLE DRIVE";

		MText.PREPARING_PREVIEW = "PREGĂTIRE PREVIZIONARE...";

        // These mixed-case sentences form a short message and its two reply choices, one field per
        // sentence.
        MText.Editors_Choice = "Alegerea editorilor";
        MText.This_music_is_such_a_masterpiece = "Această muzică este o capodoperă !";
        MText.We_would_like_to_upload_it_on_our_YouTube_channel = "Am dori să o încărcăm pe canalul nostru YouTube";
        MText.What_do_you_think = "Tu ce crezi ?";
        MText.I_dont_want_it_to_be_uploaded = "Nu vreau să fie încărcata";
        MText.Upload_it_on_YouTube = "Încarcă-l pe YouTube";

        // The last assignment; its count of 30 is literal text like the 10 in GET_TEN_TICKETS, and
        // its place at the end has no effect because every assignment stands alone.
        MText.GET_THIRTY_TICKETS = "OBȚINE 30 DE BILETE";
    }

}
