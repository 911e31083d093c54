/*
 * Sets the user-interface text to German by storing a literal string into each of a long series of
 * static fields on MText, grouped by the section markers into global labels, instrument names,
 * toolbar help, settings, file and export messages, and concert-hall features. The single method
 * reads no input and uses no state of its own instance. Its whole effect is to overwrite those
 * shared fields, so code that reads them afterwards sees German until another assignment replaces
 * them. The statements never read one another's results, and any MText field not named here keeps
 * whatever value it already held.
 */
package com.talmebex.maestro.text;

import com.talmebex.maestro.resource.MText;

/**
 * TextGerman declares no fields and no constructor, so an instance carries nothing; creating one
 * is only a way to reach setGerman, and any number of instances behave alike because all of them
 * write the same static fields.
 */
public class TextGerman {

    /**
     * Takes no arguments and returns nothing, so it has no failure path of its own: each statement
     * just replaces a field value with a fixed literal. Running it twice leaves the same result as
     * running it once, since every assignment writes the same constant both times.
     */
    public  void setGerman() {

        //Global---------------------------------------------------------------------------------------------------------------------

        MText.MAESTRO= "MAESTRO";

        // CONTRIBUTE_TRANSLATION, CONTRIBUTE and TRANSLATE give the contribute and translate
        // actions at different lengths. Upper-case text like this is the form used by most fields
        // in this method, while the mixed-case fields further down are the exceptions.
        MText.CONTRIBUTE_TRANSLATION= "ÜBERSETZUNG BEITRAGEN";

        MText.CONTRIBUTE= "BEITRAGEN";

        MText.TRANSLATE= "ÜBERSETZEN";

        MText.NOTHING_TO_SEND= "NICHTS ZU SENDEN";

        // The three trailing dots in this literal and the next are part of the stored text itself,
        // so they appear wherever the field's value is used, with nothing added at run time.
        MText.READING_WHAT_TO_TRANSLATE= "LESE, WAS ZU ÜBERSETZEN IST...";

        MText.WRITING_ON_DICTIONARY= "SCHREIBE INS WÖRTERBUCH...";

        MText.NOTHING_TO_TRANSLATE= "NICHTS ZU ÜBERSETZEN";

        MText.LANGUAGE= "SPRACHE";


        // Each language is named by its German word, not by its own name in that language: SPANISH
        // becomes SPANISCH, and GERMAN, the language this method installs, becomes DEUTSCH.
        MText.ENGLISH= "ENGLISCH";

        MText.SPANISH= "SPANISCH";

        MText.PORTUGUESE= "PORTUGIESISCH";

        MText.KOREAN= "KOREANISCH";

        MText.JAPANESE= "JAPANISCH";

        MText.GERMAN= "DEUTSCH";

        MText.ITALIAN= "ITALIENISCH";

        MText.RUSSIAN= "RUSSISCH";

        MText.THAI= "THAI";

        MText.FRENCH= "FRANZÖSISCH";

        MText.VIETNAMESE= "VIETNAMESISCH";

        MText.TURKISH= "TÜRKISCH";

        MText.CZECH= "TSCHECHISCH";

        MText.POLISH= "POLNISCH";

        MText.HUNGARIAN= "UNGARISCH";

        MText.ARABIC= "ARABISCH";

        MText.ROMANIAN= "RUMÄNISCH"; //Map

        MText.DUTCH= "NIEDERLÄNDISCH"; //Map




        //Music Mode------------------------------------------------------------------------------------------------------------

        MText.INSTRUMENT= "INSTRUMENT";

        MText.INSTRUMENT_NAME= "INSTRUMENTEN NAME";

        MText.CHANGE_INSTRUMENT= "INSTRUMENT WECHSELN";

        // INSTRUMENT_CHANGE_1 and INSTRUMENT_CHANGE_2 hold the two words of CHANGE_INSTRUMENT one
        // per field, INSTRUMENT then WECHSELN. Joined with one space they equal CHANGE_INSTRUMENT
        // exactly, so an edit to either form needs the same edit to the other to keep them
        // matching.
        MText.INSTRUMENT_CHANGE_1= "INSTRUMENT";

        MText.INSTRUMENT_CHANGE_2= "WECHSELN";


        // Upper-case fields such as KEYBOARD, STRINGS, GUITAR and BASS name instrument groups; the
        // mixed-case fields that follow each group label hold the names of the instruments listed
        // under it.
        MText.KEYBOARD= "TASTENINSTRUMENTE";

        // The first two piano names differ only by their trailing digit, 1 and 2, so the number
        // alone tells them apart in German; renaming one without the other can make the pair read
        // as unrelated instruments.
        MText.Acoustic_Grand_Piano= "Akustischer Klavier 1";

        MText.Bright_Acoustic_Piano= "Akustischer Klavier 2"; //hell

        MText.Electric_Grand_Piano= "E-Akustischer Klavier";

        MText.Honky_Tonk_Piano="Honky Tonk Klavier";

        MText.Electric_Piano_1= "Elektrisches Klavier 1";

        MText.Electric_Piano_2= "Elektrisches Klavier 2";

        MText.Harpsichord= "Cembalo";

        MText.Clavinet= "Klarinette";

        // The organ names put the German word Orgel after a separate qualifier, written as two
        // words with a space, the same pattern used by later names ending in Gitarre, Trommel and
        // Chor.
        MText.Drawbar_Organ= "Zugriegel Orgel";

        MText.Percussive_Organ= "Schlag Orgel";

        MText.Rock_Organ= "Rock Orgel";

        MText.Pipe_Organ= "Kirchen Orgel";

        MText.Reed_Organ= "Schilf Orgel";

        MText.Accordion= "Akkordeon";

        MText.Tango_Accordion= "Tango Akkordeon";

        // Celesta keeps the same spelling in German, as do later entries such as Cello, Tuba, Oboe
        // and Banjo; those literals match their field names letter for letter.
        MText.Celesta= "Celesta";



        MText.STRINGS= "STREICHINSTRUMENTE";

        // Violin is Geige here, and Fiddle in the ethnic group is given the same literal; they are
        // separate fields, so changing one leaves the other as it is.
        MText.Violin= "Geige";

        MText.Viola= "Bratsche";

        MText.Cello= "Cello";

        MText.Contrabass= "Kontrabass";

        MText.String_Ensemble_Fast= "Streicher Ensemble 1";

        MText.String_Ensemble_Slow= "Streicher Ensemble 2"; //Slow

        MText.Synth_Strings_1= "Synth Streicher 1"; //String Ensemble 1

        MText.Synth_Strings_2= "Synth Streicher 2"; //String Ensemble 1

        MText.Orchestral_Harp= "Orchester Harfe";  //Harp

        MText.Tremolo_Strings= "Tremolo Streicher"; //String Ensemble 1

        MText.Pizzicato_Strings= "Pizzicato Streicher"; //String Ensemble 2



        // GUITAR is given the German word for plucked instruments in general rather than a word
        // for guitar alone; most names listed after it carry Gitarre themselves, Ukulele being the
        // one that does not.
        MText.GUITAR= "ZUPFINSTRUMENTE";

        MText.Nylon_String_Guitar= "Nylonsaiten Gitarre";

        MText.Steel_String_Guitar= "Stahlsaiten Gitarre";

        MText.Jazz_Guitar= "Jazz Gitarre";

        MText.Clean_Guitar= "Klare Gitarre";

        MText.Muted_Guitar= "Gedämpfte Gitarre";

        MText.Overdriven_Guitar= "Übersteuerte Gitarre";

        MText.Distortion_Guitar= "Verzerrte Gitarre";

        MText.Guitar_Harmonics= "Oberton Gitarre";  //Harp

        MText.Ukulele= "Ukulele";  //Ukulele




        // Every bass entry contains the word Bass, so the qualifier in front of it is what
        // separates them; the two slap and two synth variants are further separated by a trailing
        // 1 or 2.
        MText.BASS= "BASSINSTRUMENTE";

        MText.Acoustic_Bass= "Akustischer Bass";

        MText.Fingered_Bass= "Gefingerter Bass";

        MText.Picked_Bass= "Gezupfter Bass"; //Finger

        MText.Fretless_Bass= "Bundloser Bass";

        MText.Slap_Bass_1= "Angeschlagener Bass 1";

        MText.Slap_Bass_2= "Angeschlagener Bass 2";

        MText.Synth_Bass_1= "Synth Bass 1";

        MText.Synth_Bass_2= "Synth Bass 2";




        MText.BRASS= "BLECHBLASINSTRUMENTE";

        MText.Trumpet= "Trompete";

        MText.Muted_Trumpet= "Gedämpfte Trompete";

        MText.Trombone= "Posaune";

        MText.Tuba= "Tuba";

        MText.French_Horn= "Waldhorn";

        MText.Brass_Section= "Blechbläser Ensemble";

        MText.Synth_Brass_1= "Synth Blechbläser 1"; //Brass Section

        MText.Synth_Brass_2= "Synth Blechbläser 2";//Brass Section




        // The group label ends in UND ANDERE, and others, which matches a list that mixes
        // saxophones, double reeds and flutes with entries such as Mundharmonika and Geblasene
        // Flasche.
        MText.REED_AND_PIPE= "HOLZBLASINSTRUMENTE UND ANDERE";

        MText.Soprano_Sax= "Sopran Saxophon";

        MText.Alto_Sax= "Alt Saxophon";

        MText.Tenor_Sax= "Tenor Saxophon";

        MText.Baritone_Sax= "Bariton Saxophon";

        MText.Oboe= "Oboe";

        MText.English_Horn= "Englisches Horn";

        MText.Bassoon= "Fagott";

        MText.Clarinet= "Klarinette";

        MText.Piccolo= "Piccolo";

        MText.Flute= "Flöte";

        MText.Pan_Flute= "Panflöte";

        MText.Recorder= "Blockflöte";

        MText.Blown_Bottle= "Geblasene Flasche";

        MText.Shakuhachi= "Shakuhachi";

        MText.Ocarina= "Ocarina";

        MText.Harmonica="Mundharmonika";




        MText.VOICE= "GESANG";

        MText.Concert_Choir= "Konzert Chor";

        MText.Voice_Oohs= "Gesang Oohs"; //Choir

        MText.Solo_Choir= "Solo Chor"; //Voice

        MText.Synth_Choir= "Synth Chor";  //Choral



        // ETHNIC becomes a German phrase for folk instruments. Most names in this group, from
        // Sitar to Gong, keep their original spelling, while Bag_Pipe and Fiddle are translated to
        // Dudelsack and Geige.
        MText.ETHNIC= "FOLKLORISTISCHE INSTRUMENTE";
        
        MText.Sitar= "Sitar"; // Sitar

        MText.Banjo= "Banjo"; // Banjo

        MText.Shamisen= "Shamisen"; // Banjo

        MText.Koto= "Koto"; //Koto

        MText.Kalimba= "Kalimba"; //Kalimba

        MText.Bag_Pipe= "Dudelsack"; //Koto

        MText.Fiddle= "Geige"; //Violin

        MText.Shannai= "Shannai"; //Reed Organ

        MText.Didgeridoo= "Didgeridoo"; //Reed Organ

        MText.Gong= "Gong"; //Reed Organ



        // PERCUSSIVE heads the next list; names such as Timpani, Glockenspiel, Marimba and Agogo
        // stay as they are, while Vibraphone and Xylophone lose their final e in the German
        // spelling.
        MText.PERCUSSIVE= "SCHLAGINSTRUMENTE";
        
        MText.Timpani= "Timpani";

        MText.Glockenspiel= "Glockenspiel";

        MText.Music_Box= "Spieldose"; // Music Box

        MText.Vibraphone= "Vibraphon"; // Vibraphone

        MText.Marimba= "Marimba"; // Marimba

        MText.Xylophone= "Xylophon"; // Xylophone

        MText.Tubular_Bells= "Röhrenglocken";

        MText.Dulcimer= "Hackbrett"; // Tubular Bells

        MText.Tinkle_Bell= "Glöckchen";

        MText.Agogo= "Agogo"; // Agogo

        MText.Steel_Drums= "Stahl Trommel"; // Steel Drums

        MText.Wood_Block= "Holzblock";

        MText.Taiko_Drum= "Taiko Trommel"; // Taiko Drum

        MText.Melodic_Tom= "Melodisches Tom Tom"; // High Timbale

        MText.Synth_Drum= "Synth Trommel"; // High Timbale

        MText.Reverse_Cymbal= "Becken Zimbel"; // High Timbale



        // SYNTH keeps the full word SYNTHESIZER, and the first two entries under it translate the
        // wave shapes, Rechteck for square and Sägezahn for saw.
        MText.SYNTH= "SYNTHESIZER";

        MText.Square_Wave= "Rechteckschwingung";

        MText.Saw_Wave= "Sägezahnschwingung";

        MText.Calliope= "Calliope";

        MText.Chiffer_Lead= "Chiffer Lead"; //Caliope

        MText.Charang= "Charang"; //Caliope

        MText.Fifth_Saw_Wave= "5th Dreieckswelle"; //Caliope

        MText.Bass_and_Lead= "Bass & Lead"; //Caliope

        MText.Orchestra_Hit= "Orchester Tusch"; //Orchestra Hit

        MText.Fantasia= "Fantasia"; //Fantasia

        // Warm_Pad through Sweep_Pad, along with Polysynth, Space_Voice and Bowed_Glass, keep the
        // English words, matching their field names with underscores turned into spaces.
        MText.Warm_Pad= "Warm Pad"; //Fantasia

        MText.Polysynth= "Polysynth"; //Fantasia

        MText.Space_Voice= "Space Voice"; //Fantasia

        MText.Bowed_Glass= "Bowed Glass"; //Fantasia

        MText.Metal_Pad= "Metal Pad"; //Fantasia

        MText.Halo_Pad= "Halo Pad"; //Fantasia

        MText.Sweep_Pad= "Sweep Pad"; //Fantasia



        MText.EFFECTS= "EFFEKTGERÄUSCHE";

        MText.Ice_Rain= "Eisregen";

        MText.Soundtrack= "Soundtrack"; //Ice Rain

        MText.Crystal= "Kristall"; //Ice Rain

        MText.Atmosphere= "Atmosphäre";

        MText.Brightness= "Helligkeit";

        MText.Goblins= "Kobolde";

        MText.Echo_Drops= "Echo Tropfen";

        MText.Star_Theme= "Stern Thema";



        MText.Whistle= "Pfeifen";

        MText.Guitar_Fret_Noise= "Gitarren Bundgeräusch";

        MText.Breath_Noise= "Atemgeräusche";

        MText.Seashore= "Küstenbrandung";

        MText.Bird_Tweet= "Vogelzwitschern";

        MText.Telephone_Ring= "Telefon Klingeln";

        MText.Helicopter= "Hubschrauber";

        MText.Applause= "Applaus";

        MText.Gun_Shot= "Schuss";     //Large

        MText.Dog_Barking= "Hundebellen";

        MText.Laser_Gun= "Laserpistole";

        MText.Heart_Beat= "Herzschlag";

        MText.Scream= "Schrei";

        MText.Siren= "Sirene";



        MText.Metronome_Click= "Metronom Klick";

        MText.Metronome_Bell= "Metronom Glocke";

        MText.Bass_Drum= "Bass Trommel";

        MText.Stick= "Stick";

        MText.Hand_Clap= "Handklatscher";

        MText.Electric_Snare= "Elektrisches Trommel";

        MText.Chinese_Cymbal= "Chinesische Zimbel";

        MText.Ride_Bell= "Schlittenglocke";

        MText.Tambourine= "Schellen Trommel";

        MText.Splash_Cymbal= "Splash Becken"; //Large

        MText.Cowbell= "Kuhglocke";

        MText.Crash_Cymbal= "Crash Becken";

        MText.Vibraslap= "Vibraslap";

        // Ride_Bell and Ride_Cymbal both start with Schlitten, and RIDE_CYMBAL_1 further down uses
        // the same word in upper case, so the full and split forms stay consistent only if all
        // three are edited together.
        MText.Ride_Cymbal= "Schlitten Zimbel";

        MText.High_Bongo= "Hoher Bongo";

        MText.Low_Bongo= "Niedriger Bongo";

        // The conga, timbale and agogo entries follow a fixed pattern of adjective plus
        // instrument, with Hoher and Niedriger for high and low and Gedämpfter and Freier for mute
        // and open.
        MText.Mute_High_Conga= "Gedämpfter Hoher Conga";

        MText.Open_High_Conga= "Freier Hoher Conga";

        MText.Low_Conga= "Niedriger Conga";

        MText.High_Timbale= "Hoher Timbale";

        MText.Low_Timbale= "Niedriger Timbale";

        MText.High_Agogo= "Hoher Agogo";

        MText.Low_Agogo= "Niedriger Agogo";

        MText.Cabasa= "Cabasa";

        MText.Maracas= "Maracas";

        // Whistle, guiro, wood block and cuica come in short and long, high and low, or mute and
        // open pairs that differ only in the leading adjective.
        MText.Short_Whistle= "Kurze Pfeife";

        MText.Long_Whistle= "Lange Pfeife"; //Short Whitsle

        MText.Short_Guiro= "Kurzer Guiro";

        MText.Long_Guiro= "Langer Guiro";  //Short Guiro

        MText.Claves= "Klanghölzer";

        MText.High_Wood_Block= "Hoher Holzblock";

        MText.Low_Wood_Block= "Niedriger Holzblock"; //High Wood Block

        MText.Mute_Cuica= "Gedämpfte Cuica";

        MText.Open_Cuica= "Freie Cuica"; //Mute Cuica

        MText.Mute_Triangle= "Gedämpftes Triangle";

        MText.Open_Triangle= "Freies Triangel";        //Mute Triangle

        MText.Snare= "Kleine Trommel";

        // The three hi-hat names share the prefix Hi-Hat and differ only in the second word, which
        // reappears in upper case as the second part of the matching split labels further down.
        MText.Hi_Hat_Foot= "Hi-Hat Bewegt";    //C4

        MText.Hi_Hat_Closed= "Hi-Hat Geschlossen"; //Closed High Hat

        MText.Hi_Hat_Open= "Hi-Hat Geöffnet";        //Open High Hat

        // High_Floor_Tom and High_Tom both hold Hohes Tom Tom, so the two sounds carry the same
        // text; the mid toms are kept apart only by their trailing 1 and 2.
        MText.Low_Floor_Tom= "Niedriges Tom Tom";

        MText.High_Floor_Tom= "Hohes Tom Tom";

        MText.Mid_1_Tom= "Mittleres Tom Tom 1";

        MText.Mid_2_Tom= "Mittleres Tom Tom 2";

        MText.High_Tom= "Hohes Tom Tom";



        MText.METRONOME= "METRONOM";
        
        MText.METRONOME_SOUND= "METRONOM KLANG";

        MText.CLICK= "KLICKEN";

        MText.TRIANGLE= "TRIANGLE";

        MText.CYMBAL= "ZIMBEL";

        MText.BONGO= "BONGO";

        MText.AGOGO= "AGOGO";

        // PERCUSSION and PERCUSSION_SHORT carry the same literal here, so the short form is no
        // shorter in German.
        MText.PERCUSSION= "SCHLAGZEUG";                    //GM Percussions Start------

        MText.PERCUSSION_SHORT= "SCHLAGZEUG";

        MText.MONO_TONE_PERCUSSION= "EINTÖNIGES SCHLAGZEUG";

        // CUSTOM_PERCUSSION and Custom_Percussion, like DRUMS and Drums below, are the same words
        // in upper and mixed case, kept as two separate literals that must be edited together.
        MText.CUSTOM_PERCUSSION= "BENUTZERDEFINIERTES SCHLAGZEUG";

        MText.Custom_Percussion= "Benutzerdefiniertes Schlagzeug";

        MText.DRUMS= "TROMMELN";

        MText.Drums= "Trommeln";



        // Each drum label is split into a first and a second part. For most drums, joining the two
        // with a space gives the upper-case form of the mixed-case name above: BASS plus TROMMEL
        // gives Bass Trommel.
        MText.BASS_DRUM_1= "BASS";

        // Second parts repeat across drums, TROMMEL for both bass drum and snare and ZIMBEL for
        // ride and crash, so the first part is what tells those drums apart.
        MText.BASS_DRUM_2= "TROMMEL";    //Large name

        MText.SNARE_1= "KLEINE";

        MText.SNARE_2= "TROMMEL";    //Large name

        MText.HI_HAT_FOOT_1= "HI-HAT";

        MText.HI_HAT_FOOT_2= "BEWEGT";    //Large name

        MText.HI_HAT_CLOSED_1= "HI-HAT";

        MText.HI_HAT_CLOSED_2= "GESCHLOSSEN";    //Large name

        MText.HI_HAT_HALF_1= "HI-HAT";

        MText.HI_HAT_HALF_2= "HALB GEÖFFNET";    //Large name

        MText.HI_HAT_OPEN_1= "HI-HAT";

        MText.HI_HAT_OPEN_2= "GEÖFFNET";    //Large name

        MText.RIDE_CYMBAL_1= "SCHLITTEN";

        MText.RIDE_CYMBAL_2= "ZIMBEL";    //Large name

        MText.CRASH_CYMBAL_1= "CRASH";

        MText.CRASH_CYMBAL_2= "ZIMBEL";    //Large name

        // HIGH_TOM and HIGH_FLOOR_TOM get identical parts, HOHES and TOM TOM, so the two drums
        // share one split label; the mid toms carry their digit in the second part.
        MText.HIGH_TOM_1= "HOHES";

        MText.HIGH_TOM_2= "TOM TOM";    //Large name

        MText.MID_1_TOM_1= "MITTLERES";

        MText.MID_1_TOM_2= "TOM TOM 1";    //Large name

        MText.MID_2_TOM_1= "MITTLERES";

        MText.MID_2_TOM_2= "TOM TOM 2";    //Large name

        MText.HIGH_FLOOR_TOM_1= "HOHES";

        MText.HIGH_FLOOR_TOM_2= "TOM TOM";    //Large name

        MText.LOW_FLOOR_TOM_1= "NIEDRIGES";

        MText.LOW_FLOOR_TOM_2= "TOM TOM";    //Large name




        //Edit Toolbar------------------------------------------------------------------------------------------------------------------

        MText.TOOLBAR_WHOLE_NOTE= "GANZE NOTE (SEMIBREVE)";

        // The note-length labels step down by halves, each naming half the length of the one
        // before: seven halvings from the whole note reach the 128th, 1/2 to the seventh, or 1/128
        // of a whole note. The first seven carry the British term in parentheses; the 128th has
        // none.
        MText.TOOLBAR_HALF_NOTE= "HALBE NOTE (MINIM)";

        MText.TOOLBAR_QUARTER_NOTE= "VIERTEL NOTE (CROTCHET)";

        MText.TOOLBAR_EIGHTH_NOTE= "ACHTEL NOTE (QUAVER)";

        MText.TOOLBAR_SIXTEENTH_NOTE= "SECHZEHNTEL NOTE (SEMIQUAVER)";

        MText.TOOLBAR_THIRTY_SECOND_NOTE= "ZWEIUNDDREISSIGSTEL NOTE (DEMISEMIQUAVER)";

        MText.TOOLBAR_SIXTY_FOURTH_NOTE= "VIERUNDSECHZIGSTEL NOTE (HEMIDEMISEMIQUAVER)";

        MText.TOOLBAR_HUNDRED_TWENTY_EIGHTH_NOTE= "HUNDERTACHTUNDZWANZIGSTEL NOTE";

        // The rest labels follow the same halving ladder from GANZE down to
        // HUNDERTACHTUNDZWANZIGSTEL, with PAUSE in place of NOTE and no British terms in
        // parentheses.
        MText.TOOLBAR_WHOLE_REST= "GANZE PAUSE";

        MText.TOOLBAR_HALF_REST= "HALBE PAUSE";

        MText.TOOLBAR_QUARTER_REST= "VIERTEL PAUSE";

        MText.TOOLBAR_EIGHTH_REST= "ACHTEL PAUSE";

        MText.TOOLBAR_SIXTEENTH_REST= "SECHZEHNTEL PAUSE";

        MText.TOOLBAR_THIRTY_SECOND_REST= "ZWEIUNDREISSIGSTEL PAUSE";

        MText.TOOLBAR_SIXTY_FOURTH_REST= "VIERUNDSECHZIGSTEL PAUSE";

        MText.TOOLBAR_HUNDRED_TWENTY_EIGHTH_REST= "HUNDERTACHTUNDZWANZIGSTEL PAUSE";

        // Bar-line labels use TAKTSTRICH as the base word, changed for the dotted, double and
        // repeat forms; REPEAT_BAR in the toolbar-group section holds the same literal as
        // TOOLBAR_REPEAT.
        MText.TOOLBAR_BAR_LINE= "TAKTSTRICH";

        MText.TOOLBAR_DOTTED_BAR_LINE= "GESTRICHELTER TAKTSTRICH";

        MText.TOOLBAR_DOUBLE_BAR_LINE= "DOPPELTER TAKTSTRICH";

        MText.TOOLBAR_REPEAT= "WIEDERHOLUNGS TAKTSTRICH";

        MText.TOOLBAR_CLEF_CHANGE= "NOTENSCHLÜSSEL ÄNDERUNG";

        MText.TOOLBAR_TIME_SIGNATURE_CHANGE= "TAKTWERT ÄNDERUNG";

        // The long toolbar texts share one layout: the term, a colon, three spaces, then a short
        // explanation. For the dot, the explanation says the note grows by half its value, so a
        // dotted quarter lasts a quarter plus an eighth, one and a half quarters.
        MText.TOOLBAR_DOT= "PUNKTIERUNG:   NOTE UM IHREN HALBEN WERT VERLÄNGERN";     //Large text

        MText.TOOLBAR_BEAMED_NOTE= "NOTENBALKEN:   VERBINDET ACHTEL NOTEN ODER KÜRZERE NOTEN";     //Large text

        MText.TOOLBAR_SLUR= "BINDEBOGEN:   DIE EINBEZOGENEN NOTEN GLEICHMÄSSIG SPIELEN";     //Large text

        MText.TOOLBAR_TIE= "HALTEBOGEN:   DIE BEIDEN NOTEN ALS ZUSAMMENHÄNGENDEN TON SPIELEN";     //Large text

        MText.TOOLBAR_GLISSANDO= "GLISSANDO:   ZUR NÄCHSTEN NOTE GLEITEN";     //Large text

        // DUPLET has only the term, with no colon or explanation, unlike the triplet entry after
        // it.
        MText.TOOLBAR_DUPLET= "DUPLETT";

        // The triplet text gives 2/3 of the normal length, so three triplet eighths take 3 × 2/3 =
        // 2 eighths, the time of one quarter note.
        MText.TOOLBAR_TRIPLET= "TRIPLETT:   DIE NOTEN MIT 2/3 IHRER EIGENTLICHEN LÄNGE SPIELEN";     //Large text

        MText.TOOLBAR_GHOST_NOTE= "GEISTERNOTE:   NOTE SEHR SANFT ZWISCHEN DEN HAUPTNOTEN SPIELEN";     //Large text

        MText.TOOLBAR_STACCATO= "STACCATO:   NOTE KÜRZER SPIELEN";     //Large text

        MText.TOOLBAR_ACCENT= "AKZENT:   NOTE LAUTER SPIELEN";     //Large text

        MText.TOOLBAR_TENUTO= "TENUTO:   NOTE GERINGFÜGIG LÄNGER SPIELEN";     //Large text

        MText.TOOLBAR_FERMATA= "FERMATA:   NOTE LÄNGER SPIELEN";     //Large text

        // Trill, tremolo, arpeggio and mordent each explain an ornament in one sentence after the
        // colon, while the grace-note entry instead gives the two German terms for notes before
        // and after the main note, separated by a slash.
        MText.TOOLBAR_TRILL= "TRILLER:   ZWISCHEN DEN BENACHBARTEN TÖNEN SCHNELL HIN UND HER WECHSELN";     //Large text

        MText.TOOLBAR_TREMOLO= "TREMOLO:   NOTE MEHRFACH SEHR SCHNELL ANSPIELEN";     //Large text

        MText.TOOLBAR_ARPEGGIO= "ARPEGGIO:   AKKORDNOTEN IN SCHNELLER FOLGE EINZELN ABSPIELEN";     //Large text

        MText.TOOLBAR_GRACE_NOTE= "ACCIACCATURA:   VORSCHLAGSNOTE / NACHSCHLAGSNOTE";     //Large text

        MText.TOOLBAR_STACCATISSIMO= "STACCATISSIMO:   NOTE KÜRZER UND LAUTER SPIELEN";     //Large text

        MText.TOOLBAR_MORDENT= "MORDENT:   DEN BENACHBARTEN TON EINMAL KURZ ANSPIELEN UND ZURÜCKKEHREN";     //Large text

        MText.TOOLBAR_DOWN_BOW= "BOGEN ABWÄRTS";

        MText.TOOLBAR_UP_BOW= "BOGEN AUFWÄRTS";

        MText.TOOLBAR_REHEARSAL_MARK= "MARKIERUNG FÜR PROBEN";

        MText.TOOLBAR_BREATH_MARK= "MARKIERUNG ZUM ATMEN";

        // 8va and 8vb keep their usual abbreviations before the colon, and the explanation names a
        // shift of one octave up or down, twelve half tones.
        MText.TOOLBAR_OCTAVE_UP= "8va:   EINE OKTAVE HÖHER SPIELEN";      //Large text

        MText.TOOLBAR_OCTAVE_DOWN= "8vb:   EINE OKTAVE TIEFER SPIELEN";      //Large text

        // The accidental texts state their sizes in steps: B and Kreuz move a note one half tone,
        // Doppel B and Doppelkreuz a whole tone, which is two half tones, and Halb B and Halbkreuz
        // a quarter tone, half of a half tone.
        MText.TOOLBAR_FLAT= "VORZEICHEN B:   NOTE UM EINEN HALBEN TON ERNIEDRIGEN";      //Large text

        MText.TOOLBAR_SHARP= "VORZEICHEN KREUZ:   NOTE UM EINEN HALBEN TON ERHÖHEN";      //Large text

        MText.TOOLBAR_NATURAL= "AUFLÖSUNG:   ERHÖHUNGEN ODER ERNIEDRIGUNGEN AUFHEBEN";      //Large text

        MText.TOOLBAR_DOUBLE_FLAT= "DOPPEL B:   NOTE UM EINEN GANZEN TON ERNIEDRIGEN";      //Large text

        MText.TOOLBAR_DOUBLE_SHARP= "DOPPELKREUZ:   NOTE UM EINEN GANZEN TON ERHÖHEN";      //Large text

        MText.TOOLBAR_DEMI_FLAT= "HALB B:   NOTE UM EINEN VIERTEL TON ERNIEDRIGEN";      //Large text

        MText.TOOLBAR_DEMI_SHARP= "HALBKREUZ:   NOTE UM EINEN VIERTEL TON ERHÖHEN";      //Large text

        MText.TOOLBAR_KEY_SIGNATURE_CHANGE= "VORZEICHEN ÄNDERN";

        // The dynamics run from PIANISSISSIMO, extremely soft, through PIANO and FORTE to
        // FORTISSISSIMO, extremely loud; the Italian term is kept and only the explanation is
        // German.
        MText.TOOLBAR_PIANISSISSIMO= "PIANISSISSIMO:   EXTREM LEISE SPIELEN";      //Large text

        MText.TOOLBAR_PIANISSIMO= "PIANISSIMO:   SEHR LEISE SPIELEN";

        MText.TOOLBAR_PIANO= "PIANO:   LEISE SPIELEN";      //Large text

        MText.TOOLBAR_MEZZO_PIANO= "MEZZO PIANO:   MÄSSIG LEISE SPIELEN";      //Large text

        MText.TOOLBAR_MEZZO_FORTE= "MEZZO FORTE:   MÄSSIG LAUT SPIELEN";

        MText.TOOLBAR_FORTE= "FORTE:   LAUT SPIELEN";

        MText.TOOLBAR_FORTISSIMO= "FORTISSIMO:   SEHR LAUT SPIELEN";      //Large text

        MText.TOOLBAR_FORTISSISSIMO= "FORTISSISSIMO:   EXTREM LAUT SPIELEN";      //Large text

        MText.TOOLBAR_CRESCENDO= "CRESCENDO:   ALLMÄHLICHE STEIGERUNG DER LAUTSTÄRKE";      //Large text

        MText.TOOLBAR_DECRESCENDO= "DECRESCENDO:   ALLMÄHLICHE SENKUNG DER LAUTSTÄRKE";      //Large text

        // SFORZANDO and RINFORZANDO end with the same explanation, EXTREM LAUT SPIELEN, the
        // wording also used for FORTISSISSIMO.
        MText.TOOLBAR_SFORZANDO= "SFORZANDO:   EXTREM LAUT SPIELEN";      //Large text

        MText.TOOLBAR_RINFORZANDO= "RINFORZANDO:   EXTREM LAUT SPIELEN";      //Large text

        // FORTE PIANO and PIANO FORTE use the same words in opposite order: first loud then soft,
        // and first soft then loud.
        MText.TOOLBAR_FORTE_PIANO= "FORTE PIANO:   ERST LAUT UND DANN LEISE SPIELEN";      //Large text

        MText.TOOLBAR_PIANO_FORTE= "PIANO FORTE:   ERST LEISE UND DANN LAUT SPIELEN";      //Large text

        MText.TOOLBAR_SPACE= "LEERZEICHEN, LEERE NOTATION";     //Large text




        //Score Description-----------------------------------------------------------------------------------------------------------

        MText.TITLE= "TITEL";     //Large text

        MText.SUBTITLE= "UNTERTITEL";

        MText.AUTHOR= "AUTOR";

        MText.WRITTEN_BY= "GESCHRIEBEN VON";    //Large text





        //Tempo Box--------------------------------------------------------------------------------------------------------------------

        MText.TEMPO= "TEMPO";

        // NEW_TEMPO holds the phrase for new tempo, while the CHANGE_TEMPO pair below splits TEMPO
        // and ÄNDERN into two fields, like the instrument-change pair.
        MText.NEW_TEMPO= "NEUES TEMPO";

        MText.CHANGE_TEMPO_1= "TEMPO";

        MText.CHANGE_TEMPO_2= "ÄNDERN";

        MText.TEMPO_MARKING= "TEMPO ANGABEN";

        // The tempo markings keep their Italian names unchanged and run in the usual order from
        // slowest, Grave, to fastest, Prestissimo, ten entries in all.
        MText.Grave= "Grave";       //Grave

        MText.Largo= "Largo";       //Largo

        MText.Adagio= "Adagio";    //Adagio

        MText.Andante= "Andante";    //Andante

        MText.Andantino= "Andantino";     //Large name

        MText.Moderato= "Moderato";      //Moderato

        MText.Allegretto= "Allegretto";        //Allegretto

        MText.Allegro= "Allegro";        //Allegro

        MText.Presto= "Presto";        //Presto

        MText.Prestissimo= "Prestissimo";        //Prestissimo





        //Staff Box--------------------------------------------------------------------------------------------------------------------

        MText.STAFF= "STIMMENLAGE";

        // ADD_STAFF and REMOVE_STAFF append HINZUFÜGEN and ENTFERNEN to the STIMMENLAGE word of
        // STAFF. The confirmation question after them is mixed case and ends with a space and a
        // question mark.
        MText.ADD_STAFF= "STIMMENLAGE HINZUFÜGEN";

        MText.REMOVE_STAFF= "STIMMENLAGE ENTFERNEN";

        MText.Delete_this_staff_and_its_contents= "Diese Stimmenlage und ihren Inhalt entfernen ?";



        //Clef Box-----------------------------------------------------------------------------------------------------------------

        MText.CLEF= "NOTENSCHLÜSSEL";

        // CLEF_TREBLE, CLEF_BASS and CLEF_ALTO include the word SCHLÜSSEL, while the clefs after
        // them, from SOPRAN to BARITON, give only the range name.
        MText.CLEF_TREBLE= "VIOLINSCHLÜSSEL";

        MText.CLEF_BASS= "BASSSCHLÜSSEL";

        MText.CLEF_ALTO= "ALT SCHLÜSSEL";

        MText.CLEF_SOPRANO= "SOPRAN";

        MText.CLEF_MEZZO_SOPRANO= "MEZZO SOPRAN";

        MText.CLEF_MEZZO= "MEZZO";

        MText.CLEF_TENOR= "TENOR";

        MText.CLEF_BARITONE= "BARITON";





        //Solfege Box-----------------------------------------------------------------------------------------------------------------



        MText.Solfege= "Solfege";

        // The seven solfège syllables from Do to Ti are stored unchanged, one field per scale
        // degree.
        MText.Do= "Do";

        MText.Re= "Re";

        MText.Mi= "Mi";

        MText.Fa= "Fa";

        MText.Sol= "Sol";

        MText.La= "La";

        MText.Ti= "Ti";



        //Save File--------------------------------------------------------------------------------------------------------------------

        MText.FILE= "DATEI";

        // The save-file texts move from single nouns, DATEI and DATEINAME, to full messages such
        // as FILE_EXISTS and SAVING_IN_PROGRESS, none of which holds a placeholder for a file
        // name.
        MText.FILE_NAME= "DATEINAME";

        MText.EXTRA_DESCRIPTION= "ZUSÄTZLICHE BESCHREIBUNG";

        MText.SAVE= "SPEICHERN";

        MText.SAVE_AS= "SPEICHERN ALS";

        MText.FILE_EXISTS= "DATEI EXISTIERT SCHON";    //Large text

        MText.PLEASE_ENTER_A_VALID_FILE_NAME= "BITTE EINEN GÜLTIGEN DATEINAMEN EINGEBEN";  //Large text

        MText.SAVING_IN_PROGRESS= "DATEI WIRD GESPEICHERT";  //Large text

        MText.RESTORE_BACKUP= "SICHERUNG WIEDERHERSTELLEN";  //Large text




        //Music Box-------------------------------------------------------------------------------------------------------------------

        MText.NEW_MUSIC= "NEUE MUSIK";

        MText.MUSIC_DELETED= "KOMPOSITION GELÖSCHT"; //Large Text

        MText.UNDO= "RÜCKGÄNGIG";

        MText.NO_MORE_SAVED_UNDO_FILE= "KEINE WEITEREN RÜCKSCHRITTE MÖGLICH"; //Large Text

        // This message holds two newline characters in a row, so the text is a first line, an
        // empty line, and then the recovery notice.
        MText.MUSIC_FILE_HAS_SOME_DATA_LOSS_0_0_TRYING_AUTO_RECOVERY= "DIE MUSIKDATEI HAT EINEN DEFFEKT\n\nVERSUCHE AUTOMATISCHE WIEDERHERSTELLUNG"; //Large Text



        //Record Box--------------------------------------------------------------------------------------------------------------------

        MText.RECORD= "AUFZEICHNUNG";

        MText.SCREEN_ONLY= "NUR BILDSCHIRM";

        MText.WITH_AUDIO= "MIT AUDIO";





        //Reward Box--------------------------------------------------------------------------------------------------------------------

        MText.WATCH_AD= "WERBUNG ANSEHEN";

        // WATCH_AD and WATCH_VIDEO share ANSEHEN as their verb; REMOVE_AD_1 and REMOVE_AD_2 below
        // split WERBUNG ENTFERNEN into two fields, like the other split pairs.
        MText.WATCH_VIDEO= "VIDEO ANSEHEN";

        MText.REMOVE_AD_UNTIL_0_THE_APP_RESTARTS= "WERBUNG BIS ZUM APP NEUSTART ENTFERNEN"; //Large Text

        MText.THERE_IS_NO_AD_AVAILABLE_NOW= "ZUR ZEIT IST KEINE WERBUNG VERFÜGBAR"; //Large Text

        MText.REMOVE_AD_1= "WERBUNG";

        MText.REMOVE_AD_2= "ENTFERNEN";

        MText.BANNER_AND_POP_UP_AD_ARE_REMOVED= "WERBEBANNER UND POPUP WERBUNG SIND BESEITIGT"; //Large Text

        // The literal contains one newline, placing MAESTRO on the first line and the German word
        // for concert tickets on the second.
        MText.MAESTRO_0_CONCERT_TICKETS= "MAESTRO\nKONZERTKARTEN"; //Large text

        MText.GET_TICKETS= "ERHALTE TICKETS";

        // The ticket counts 10 and 30 are written as digits inside these literals, as is the 10 in
        // YOU_EARNED_10_TICKETS, so they stay fixed text and do not follow any count held
        // elsewhere.
        MText.GET_TEN_TICKETS= "ERHALTE 10 TICKETS";

        MText.GET_THIRTY_TICKETS= "ERHALTE 30 TICKETS";

        MText.YOU_EARNED_10_TICKETS= "SIE HABEN 10 TICKETS VERDIENT";

        MText.AD_FREE_LICENCE= "WERBEFREIE LIZENZ"; //Large text

        // The durations 1 and 6 are fixed inside the literals, and the singular MONAT and plural
        // MONATE are chosen in the text itself rather than by any count.
        MText.ONE_MONTH_AD_FREE= "1 MONAT WERBEFREI";

        MText.SIX_MONTHS_AD_FREE= "6 MONATE WERBEFREI";

        // AD_FREE_UNTIL ends in BIS, until, with nothing after it, so the literal holds no date of
        // its own.
        MText.AD_FREE_UNTIL= "WERBEFREI BIS";

        MText.TRANSACTION_CANCELLED= "ÜBERTRAGUNG ABGEBROCHEN";  //Large text



        //Playback Box--------------------------------------------------------------------------------------------------------------------

        MText.PLAYBACK= "WIEDERGABE";

        MText.CHOOSE_WHERE_TO_PLAY_FROM= "STARTPUNKT FÜR WIEDERGABE WÄHLEN";	//Large Text

        MText.CHOOSE_WHERE_TO_PLAY_END= "ENDPUNKT FÜR WIEDERGABE WÄHLEN";	//Large Text

        MText.LEARNING_HOW_TO_PLAY= "VORBEREITUNG DER WIEDERGABE...";	//Large Text

        MText.STOP_LEARNING_MUSIC= "VORBEREITUNG DER WIEDERGABE GESTOPPT...";	//Large Text

        MText.NOTHING_TO_PLAY= "ES GIBT NICHTS WIEDERZUGEBEN";	//Large Text

        MText.ERROR_PLAYING_MUSIC= "FEHLER BEI DER WIEDERGABE";	//Large Text

        MText.PLAY_PITCH_SOUND= "TONHÖHE AUSGEBEN";     //Large Text

        MText.PLAYING_PARTS= "ABSCHNITT WIEDERGEBEN";     //Large Text

        // LOOP and ONCE are the two repeat choices; LOOP holds WIEDERHOLEN, the same literal
        // assigned to REPEAT in the toolbar groups.
        MText.LOOP= "WIEDERHOLEN";

        MText.ONCE= "EINMAL";

        //Export Box-----------------------------------------------------------------------------------------------------------------

        MText.EXPORT= "EXPORT";

        // This literal contains a newline, so it splits into SEITE on the first line and the rest
        // of the text on the second.
        MText.PAGE_0_ORIENTATION= "SEITE\nNAUSRICHTUNG";    //Large text

        MText.PAGE= "SEITE";

        // The progress texts here end in three dots, while EXPORTING_SUCCESSFUL ends in a space
        // and an exclamation mark and the error messages after it end with no mark at all.
        MText.PREPARING_AUDIO_FILE= "AUDIODATEI WIRD VORBEREITET...";

        MText.RECORDING_MASTERPIECE= "AUFNAHME MEISTERWERK...";

        MText.WRITING_MASTERPIECE= "MEISTERWERK WIRD GESCHRIEBEN...";

        MText.EXPORTING_SUCCESSFUL= "EXPORT ERFOLGREICH !";

        MText.ERROR_EXPORTING= "FEHLER BEIM EXPORT";

        MText.ERROR_SAVING_MP3_FILE= "FEHLER BEIM SPEICHERN DER MP3 DATEI";

        MText.INSUFFICIENT_DEVICE_MEMORY= "NICHT GENÜGEND GERÄTESPEICHER";

        MText.DEVICE_NOT_SUPPORTED= "GERÄT WIRD NICHT UNTERSTÜTZT";

        MText.ANDROID_VERSION_OF_THIS_DEVICE_IS_LOW= "DIE ANDROID VERSION IST ZU ALT";


        //Export MessageBox----------------------------------------------------------------------------------------------------------------

        MText.OPEN_0_SAVE_FOLDER= "ORDNER ÖFFNEN";      //Storage pop up

        // These labels are single-line texts, while SEND_EDITABLE_0_MAESTRO_FILE below contains
        // one newline after BEARBEITBARE.
        MText.CHOOSE_A_FILE_EXPLORER= "DATEI EXPLORER AUSWÄHLEN";      //Storage pop up

        MText.SEND_APP_LINK= "APP LINK SENDEN";      //Storage pop up

        MText.SEND_MUSIC= "MUSIK SENDEN";      //Storage pop up

        MText.SEND_EDITABLE_0_MAESTRO_FILE= "BEARBEITBARE\nDATEI SENDEN";     //Large Text

        MText.MUSIC_SENT_SUCCESSFULLY= "MUSIK ERFOLGREICH GESENDET";     //Large Text

        MText.ERROR_SENDING_MUSIC_FILE= "FEHLER BEIM SENDEN DER MUSIKDATEI";     //Large Text

        // This is the only mixed-case text in the two export sections, and it names Google Play as
        // the download source.
        MText.Download_Free_From_Google_Play= "Kostenlos von Google Play herunterladen";




        //Import Box---------------------------------------------------------------------------------------------------------------

        MText.IMPORT_XML= "XML IMPORTIEREN";

        // Each XML import text mentions XML, including ERROR_UNZIPPING_MXL, which describes
        // unpacking the file; the MIDI import error follows the same pattern with MIDI.
        MText.READING_XML_FILE= "XML DATEI WIRD GELESEN...";

        MText.ERROR_IMPORTING_XML_FILE= "FEHLER BEIM IMPORTIEREN DER XML DATEI";

        MText.ERROR_UNZIPPING_MXL= "FEHLER BEIM AUSPACKEN DER XML DATEI";

        MText.ERROR_IMPORTING_MIDI_FILE= "FEHLER BEIM IMPORTIEREN DER MIDI DATEI";




        //Feedback Box---------------------------------------------------------------------------------------------------------------

        MText.FEEDBACK= "FEEDBACK";

        MText.RATE= "BEWERTUNG";

        MText.PLEASE_HELP_US_IMPROVE_MAESTRO= "BITTE HELFEN SIE UNS, MAESTRO ZU VERBESSERN";

        MText.PLEASE_LEAVE_FEEDBACK= "BITTE GEBEN SIE UNS EIN FEEDBACK";

        MText.SEND_FEEDBACK= "FEEDBACK ABSCHICKEN";

        MText.NO_TEXT_IS_ENTERED= "ES WURDE KEIN TEXT EINGEGEBEN";

        MText.THANK_YOU_FOR_YOUR_FEEDBACK= "DANKE FÜR IHR FEEDBACK";




        //Help Box---------------------------------------------------------------------------------------------------------------

        MText.HELP= "HILFE";

        MText.HELP_AND_TIPS= "HILFE & TIPPS";




        //Settings---------------------------------------------------------------------------------------------------------------

        MText.SETTINGS= "EINSTELLUNG";

        // STAFF_GAP is followed by its three width choices, ENG, WEIT and SEHR WEIT.
        MText.STAFF_GAP= "LÜCKENABSTAND DER STIMMENLAGEN";

        MText.NARROW= "ENG";

        MText.WIDE= "WEIT";

        MText.VERY_WIDE= "SEHR WEIT";

        // The colour settings put the element first and FARBE last, and the colour names after
        // them, from SCHWARZ to TRANSPARENT, are the values to pick from.
        MText.KEYBOARD_COLOR= "KLAVIER FARBE";

        MText.TITLE_COLOR= "TITELS FARBE";

        MText.SUBTITLE_COLOR= "UNTERTITEL FARBE";

        MText.AUTHOR_COLOR= "AUTOR FARBE";

        MText.LYRIC_COLOR= "TEXTES FARBE";

        MText.LINE_COLOR= "LINIEN FARBE";

        MText.BLACK= "SCHWARZ";

        MText.BLUE= "BLAU";

        MText.ORANGE= "ORANGE";

        MText.PURPLE= "LILA";

        MText.PINK= "ROSA";

        MText.RED= "ROT";

        MText.TRANSPARENT= "TRANSPARENT";

        MText.LYRIC_ALIGNMENT= "LIEDTEXT AUSRICHTUNG";

        MText.LEFT= "LINKS";

        MText.CENTER= "MITTE";

        MText.RIGHT= "RECHTS";

        MText.DRAWING_BAR_LINE= "ZEICHNUNG DER TAKTSTRICHE";

        MText.SCROLL= "BILDLAUF";

        // AUTO is stored abbreviated with a trailing period, AUT., while MANUAL is written out in
        // full.
        MText.AUTO= "AUT.";

        MText.MANUAL= "MANUELL";

        MText.SUGGESTIONS= "HINWEISE";

        MText.EFFECT= "EFFEKT";

        MText.BUTTON_EFFECT= "TASTENGERÄUSCH";

        MText.OVERVIEW= "ÜBERSICHT";

        MText.PREVIEW= "VORSCHAU";

        MText.ON= "AN";

        MText.OFF= "AUS";

        MText.DYNAMICS_AT= "POSITION DER DYNAMIKSYMBOLE";

        MText.BELOW_STAFF= "UNTERHALB";

        MText.ABOVE_STAFF= "OBERHALB";

        MText.SCREEN_DIRECTION= "BILDSCHIRM RICHTUNG";

        MText.COLOR_MODE= "FARBMODUS";

        MText.DARK= "DUNKEL";

        MText.NORMAL= "NORMAL";

        MText.INVERTED= "UMKEHREN";

        MText.BAR_LINE= "TAKTSTRICH";

        // ACROSS_STAFF holds STANDARD, the same literal as DEFAULT at the end of this section, and
        // EACH_STAFF holds EINZELN, one by one.
        MText.ACROSS_STAFF= "STANDARD";

        MText.EACH_STAFF= "EINZELN";

        MText.PLAYBACK_CURSOR= "WIEDERGABE CURSOR";

        MText.FIRST_STAFF= "ERSTER";

        MText.SHORT_NOTE= "KÜRZESTE";

        MText.MEASURE= "TAKTE";

        MText.PLAY_AT_BACKGROUND= "WIEDERGABE IM HINTERGRUND";

        MText.ENABLED= "AKTIVIERT";

        MText.DISABLED= "DEAKTIVIERT";

        MText.METRONOME_VOLUME= "METRONOM LAUTSTÄRKE";

        MText.VOLUME= "LAUTSTÄRKE";

        MText.SOFT= "LEISE";

        MText.LOUD= "LAUT";

        MText.TITLE_FONT= "TITELS SCHRIFTART";

        MText.SUBTITLE_FONT= "UNTERTITEL SCHRIFTART";

        MText.AUTHOR_FONT= "AUTOR SCHRIFTART";

        MText.LYRIC_FONT= "LIEDERTEXTES SCHRIFTART";

        MText.LYRIC_POSITION= "LIEDERTEXTES POSITION";

        MText.REHEARSAL_MARK_POSITION= "POSITION DER PROBEMARKIERUNGEN";

        MText.MOVE= "BEWEGUNG";

        // The move steps are numbered, HÖHER with 1 and 2 and NIEDRIGER with 1 to 3, plus the
        // unnumbered base words, which gives seven move labels in all.
        MText.UP= "HÖHER";

        MText.UP_1= "HÖHER 1";

        MText.UP_2= "HÖHER 2";

        MText.DOWN= "NIEDRIGER";

        MText.DOWN_1= "NIEDRIGER 1";

        MText.DOWN_2= "NIEDRIGER 2";

        MText.DOWN_3= "NIEDRIGER 3";

        MText.MEASURE_NUMBER= "TAKTNUMMER";

        // AT_EVERY_BAR holds TAKTSTRICH, the same literal as BAR_LINE and TOOLBAR_BAR_LINE, while
        // AT_EACH_LINE names every line.
        MText.AT_EVERY_BAR= "TAKTSTRICH";

        MText.AT_EACH_LINE= "JEDER ZEILE";

        MText.KEYBOARD_KEYS= "BESCHRIFTUNG DER KLAVIERTASTEN";

        MText.KEY= "TASTE";

        // The key-label choices go from C4 only, to every C key, to all keys; HIDE_ALL holds OHNE,
        // without, the same literal as HIDE.
        MText.C4_ONLY= "NUR C4";

        MText.ALL_C= "ALLE C";

        MText.ALL_KEY= "ALLE TASTEN";

        MText.HIDE_ALL= "OHNE";

        // SPEED keeps the English word, unlike the speed values after it, which run LANGSAM,
        // MÄSSIG, SCHNELL, SEHR SCHNELL and GLATT.
        MText.SPEED= "SPEED";

        MText.SLOW= "LANGSAM";

        MText.MODERATE= "MÄSSIG";

        MText.FAST= "SCHNELL";

        MText.VERY_FAST= "SEHR SCHNELL";

        MText.SMOOTH= "GLATT";

        MText.SYMBOL_SIZE= "SYMBOLGRÖSSE";

        MText.LYRIC_AND_CHORD_SIZE= "LIEDTEXT UND NOTENGRÖSSE";

        MText.FINGER_NUMBER_SIZE= "FINGERNUMMERNGRÖSSE";

        MText.SMALL= "KLEIN";

        MText.MEDIUM= "MITTEL";

        MText.LARGE= "GROSS";

        MText.VERY_LARGE= "SEHR GROSS";

        MText.SYSTEM= "SYSTEM";

        MText.SHOW= "ZEIGEN";

        MText.HIDE= "OHNE";

        MText.DEFAULT= "STANDARD";




        //Edit Commands---------------------------------------------------------------------------------------------------------------

        MText.DELETE= "LÖSCHEN";

        // DELETE and REMOVE both hold LÖSCHEN, and Remove is its mixed-case form; CLEAR uses a
        // different verb, while NOTHING_TO_CLEAR uses LÖSCHEN again.
        MText.CANCEL= "ABBRECHEN";

        MText.REMOVE= "LÖSCHEN";

        MText.Remove= "Löschen";

        MText.CLEAR= "BEREINIGEN";

        MText.NOTHING_TO_CLEAR= "NICHTS ZU LÖSCHEN";

        MText.SELECT= "WÄHLEN";

        MText.COPY= "KOPIEREN";

        MText.PASTE= "EINFÜGEN";

        MText.NOTHING_TO_PASTE= "NICHTS EINZUFÜGEN";

        MText.DONE= "ERLEDIGT";

        MText.CONFIRM= "BESTÄTIGEN";

        MText.NO_CHANGE= "KEINE ÄNDERUNG";

        MText.YES= "JA";

        MText.NO= "NEIN";




        //Toolbar Groups---------------------------------------------------------------------------------------------------------------

        MText.TOOLBAR= "WERKZEUGLEISTE";

        MText.TOOLBAR_SIZE= "WERKZEUGLEISTE GRÖSSE";

        MText.TOOLBAR_POSITION= "WERKZEUGLEISTE POSITION";

        MText.TOOLBAR_WHEN_PLAYING= "WERKZEUGLEISTE WÄHREND WIEDERGABE";

        MText.NOTES= "NOTEN";

        MText.RESTS= "PAUSEN";

        MText.PITCH= "TONHÖHE";

        MText.LENGTH= "LÄNGE";

        MText.NOTE_RELATIONSHIPS= "NOTENBEZIEHUNGEN";

        MText.BEAM= "NOTENBALKEN";

        MText.SLUR= "BINDEBOGEN";

        MText.BAR_LINES_AND_REPEATS= "TAKTSTRICHE & WIEDERHOLUNGEN";

        MText.REPEAT_BAR= "WIEDERHOLUNGS TAKTSTRICH";

        MText.REPEAT= "WIEDERHOLEN";

        MText.Repeat= "Wiederholen";

        MText.ACCIDENTALS_AND_QUARTER_TONES= "VERSETZUNGSZEICHEN & VIERTEL TÖNE";

        // NATURAL, SHARP and FLAT keep the English words here, while the toolbar help earlier uses
        // the German names AUFLÖSUNG, KREUZ and B for the same signs.
        MText.NATURAL= "NATURAL";

        MText.SHARP= "SHARP";

        MText.FLAT= "FLAT";

        MText.QUARTER_TONE= "VIERTEL TON";

        MText.ARTICULATIONS_AND_MORE= "ARTIKULATIONEN & MEHR";

        MText.MORDENT= "MORDENT";

        MText.UPPER= "OBERER";

        MText.LOWER= "UNTERER";

        // GRACE_NOTE joins the German terms for notes before and after the main note with a space,
        // the same pair that the toolbar help text separates with a slash.
        MText.GRACE_NOTE= "VORSCHLAGSNOTE NACHSCHLAGSNOTE";

        MText.APPOGGIATURA= "APPOGGIATURA";

        MText.ACCIACCATURA= "ACCIACCATURA";

        MText.BEFORE_NOTE= "VOR DER NOTE";

        MText.AFTER_NOTE= "HINTER DER NOTE";

        MText.ADD_ANOTHER= "WEITERE HINZUFÜGEN";

        MText.ADD_ANOTHER_NOTE= "WEITERE NOTE HINZUFÜGEN";

        MText.TIME_0_SIGNATURE= "TAKTWERT";

        MText.TIME_SIGNATURE_TOP= "OBEN";

        MText.TIME_SIGNATURE_BOTTOM= "UNTEN";

        MText.DYNAMICS= "DYNAMISCH";

        MText.CRESCENDO= "CRESCENDO";

        MText.DECRESCENDO= "DECRESCENDO";

        MText.MUTE= "STUMM";

        MText.UNMUTE= "NICHT STUMM";

        MText.LYRICS= "LIEDERTEXT";

        MText.CHORD= "AKKORD";

        MText.FINGER= "FINGER";

        // FINGERING and FINGER_NUMBER hold the same literal, FINGERNUMMER, as two separate fields.
        MText.FINGERING= "FINGERNUMMER";

        MText.FINGER_NUMBER= "FINGERNUMMER";

        MText.OCTAVE= "OKTAVE";

        MText.TRANSPOSE= "TRANSPONIEREN";

        MText.Transpose_Pitch= "Tonhöhe Transponieren";

        MText.PEDAL= "PEDAL";

        MText.SUSTAIN_PEDAL= "DAUER";

        MText.SOFT_PEDAL= "GEDÄMPFTES";

        MText.REHEARSAL_MARK= "PROBENMARKIERUNG";

        MText.LAYER= "LAGE";

        MText.MERGE= "BEITRETEN";

        MText.FIRST_SECOND_ENDINGS= "1. 2. ENDTAKTE";

        MText.ENDINGS= "ENDTAKTE";

        MText.SEGNO= "SEGNO";

        MText.CODA= "KODA";




        //Score Warnings---------------------------------------------------------------------------------------------------------------

        MText.NEED_BAR_LINE_1= "TAKTSTRICH";

        MText.NEED_BAR_LINE_2= "SETZEN";

        // The score warnings are split into two or three short fields each. In NEED_BAR_LINE and
        // MEASURE_SIZE_OVER the third part is a single space, one character long and not empty.
        MText.NEED_BAR_LINE_3= " ";

        MText.MEASURE_SIZE_OVER_1= "TAKTGRÖSSE";

        MText.MEASURE_SIZE_OVER_2= "ÜBERSCHRITTEN";

        MText.MEASURE_SIZE_OVER_3= " ";

        // NEED_REST and the zoom hint have only two parts, while CODA_NEEDS_A_PAIR,
        // MULTIREST_OUT_OF_SYNC and USE_TIE_INSTEAD fill all three with words.
        MText.NEED_REST_1= "PAUSE";

        MText.NEED_REST_2= "EINFÜGEN";

        MText.CODA_NEEDS_A_PAIR_1= "CODA";

        MText.CODA_NEEDS_A_PAIR_2= "BRAUCHT";

        MText.CODA_NEEDS_A_PAIR_3= "EIN PAAR";

        MText.MULTIREST_OUT_OF_SYNC_1= "MEHRFACHPAUSE";

        MText.MULTIREST_OUT_OF_SYNC_2= "NICHT";

        MText.MULTIREST_OUT_OF_SYNC_3= "SYNCHRON";

        MText.USE_TIE_INSTEAD_1= "STATTDESSEN";

        MText.USE_TIE_INSTEAD_2= "TIE";

        MText.USE_TIE_INSTEAD_3= "VERWENDEN";

        MText.TRY_ZOOM_OUT_TO_FIT_MORE_MEASURE_1= "DURCH VERKLEINERN PASSEN";

        MText.TRY_ZOOM_OUT_TO_FIT_MORE_MEASURE_2= "MEHR TAKTE IN DIE ZEILE";




        //Sound Source ---------------------------------------------------------------------------------------------------------

        MText.SOUND_SOURCE= "INSTRUMENTENHERKUNFT";     //Large Text

        MText.CHOOSE_SOUND_SOURCE= "INSTRUMENTENHERKUNFT WÄHLEN";     //Large Text

        MText.SOUND_SOURCE_CAN_BE_CHANGED_FROM_SETTINGS_LATER_ON= "DIE INSTRUMENTENHERKUNFT KANN SPÄTER IN DEN EINSTELLUNGEN GEÄNDERT WERDEN";     //Large Text

        MText.SOUNDFONT= "SOUNDFONT";     //Large Text

        MText.DEVICE_MIDI= "GERÄTEEIGENES MIDI";     //Large Text

        // SOUND_0_FONT contains a newline between SOUND and FONT, and DEVICE_0_MIDI keeps only
        // MIDI, shorter than DEVICE_MIDI above.
        MText.SOUND_0_FONT= "SOUND\nFONT";     //Large Text

        MText.DEVICE_0_MIDI= "MIDI";     //Large Text

        MText.ERROR_LOADING_SOUNDFONT= "FEHLER BEIM LADEN DES SOUNDFONTS";     //Large Text

        MText.NEED_A_SOUNDFONT= "SOUNDFONT ERFORDERLICH";     //Large Text

        MText.SET_SOUNDFONT_AS_THE_MAIN_SOUND_SOURCE_FROM_THE_SETTINGS= "SOUNDFONT IN DEN EINSTELLUNGEN ALS INSTRUMENTENHERKUNFT EINSTELLEN";     //Large Text

        // Both soundfont messages here contain one newline, putting the requirement on the first
        // line and the reason on the second.
        MText.SOUNDFONT_IS_NEEDED_0_TO_PLAY_THIS_MUSIC= "SOUNDFONT WIRD BENÖTIGT\nUM DIESE MUSIK WIEDERZUGEBEN";     //Large Text

        MText.SOUNDFONT_IS_NEEDED_0_TO_PLAY_THIS_INSTRUMENT= "SOUNDFONT WIRD BENÖTIGT\nUM DIESES INSTRUMENT WIEDERZUGEBEN";     //Large Text




        //Image Box---------------------------------------------------------------------------------------------------------------

        MText.IMAGE= "BILD";     //Large Text

        MText.SEARCH= "SUCHE";     //Large Text

        MText.BACKGROUND= "HINTERGRUND";     //Large Text

        MText.NOT_ENOUGH_MEMORY_TO_DRAW_BACKGROUND_IMAGE= "NICHT GENUG SPEICHERN, UM HINTERGRUNDBILD ZU ZEICHNEN";     //Large Text




        //Change Settings-------------------------------------------------------------------------------------------------------------

        MText.NUMBER= "NUMMER";     //Large Text

        MText.LINE= "LINIE";     //Large Text
        
        MText.SEE_MORE= "WEITERE";     //Large Text



        //File Upload Box---------------------------------------------------------------------------------------------------------------

        MText.SOUND= "KLANG";     //Large Text

        MText.AUDIO= "AUDIO";     //Large Text

        MText.VIDEO= "VIDEO";     //Large Text

        MText.GENERAL= "ALLGEMEINES";     //Large Text




        //Size and Spacing---------------------------------------------------------------------------------------------------------------

        MText.SYMBOL= "SYMBOL";

        MText.TEXT= "TEXT";

        MText.SPACING= "ABSTAND";

        MText.MINIMUM= "MINIMUM";

        // recommended is the one lower-case literal in this section, empfohlen, matching its
        // lower-case field name.
        MText.recommended= "empfohlen";



        //Send Report-----------------------------------------------------------------------------------------------------------

        MText.OOPS_0_0_SOMETHING_WENT_WRONG= "HOPPLA ! ETWAS IST SCHIEF GELAUFEN";

        // Where these prompts end in an exclamation or question mark, a space stands before it, as
        // in HOPPLA ! and MAESTRO BEENDEN ?.
        MText.PLEASE_TRY_AGAIN= "BITTE ERNEUT VERSUCHEN";

        MText.PLEASE_TRY_AGAIN_LATER= "BITTE SPÄTER ERNEUT VERSUCHEN";

        MText.PLEASE_RESTART_MAESTRO= "BITTE MAESTRO NEU STARTEN";

        MText.THANK_YOU= "DANKE !"; //Large Text

        MText.THE_NEXT_ERROR_WILL_BE_SENT_TO_THE_DEVELOPER= "DER NÄCHSTE FEHLER WIRD AN DEN ENTWICKLER GESENDET"; //Large Text

        MText.EXIT_MAESTRO= "MAESTRO BEENDEN ?"; //Large Text



        //General------------------------------------------------------------------------------------------------------------------------


        MText.LOGIN= "ANMELDUNG"; //Large Text

        MText.LOGIN_REQUIRED= "ANMELDUNG ERFORDERLICH"; //Large Text

        // GUEST_LOGIN and GUEST_0_LOGIN hold the same literal, GAST LOGIN, with no newline in
        // either.
        MText.GUEST_LOGIN= "GAST LOGIN"; //Large Text

        MText.GUEST_0_LOGIN= "GAST LOGIN"; //Large Text

        MText.CONTINUE_0_AS_GUEST= "ALS GAST FORTFAHREN"; //Large Text

        MText.LOG_OUT= "AUSLOGGEN"; //Large Text

        MText.LOGGED_OUT_FROM_THE_CONCERT_HALL= "AUSGELOGGT VON DER KONZERTHALLE"; //Large Text

        MText.SIGN_UP= "REGISTRIEREN"; //Large Text

        // The sign-up checks each have their own message: e-mail format, password too short,
        // passwords not matching, invalid nickname, and an e-mail address or nickname already in
        // use.
        MText.PLEASE_ENTER_A_VALID_EMAIL_ADDRESS= "BITTE EINE GÜLTIGE E-MAIL ADRESSE EINGEBEN"; //Large Text

        MText.PASSWORD_IS_TOO_SHORT= "PASSWORT IST ZU KURZ"; //Large Text

        MText.PASSWORD_DOES_NOT_MATCH= "PASSWORT STIMMT NICHT ÜBEREIN"; //Large Text

        MText.NICKNAME_IS_NOT_VALID= "NICKNAME IST NICHT GÜLTIG"; //Large Text

        MText.PLEASE_TRY_ANOTHER_NAME= "BITTE EINEN ANDEREN NAMEN VERSUCHEN"; //Large Text

        MText.USER_EXISTS_WITH_THE_SAME_EMAIL_ADDRESS= "ES GIBT SCHON EINEN BENUTZER MIT DIESER E-MAIL ADDRESS"; //Large Text

        MText.USER_DOES_NOT_EXIST= "NUTZER EXISTIERT NICHT"; //Large Text

        MText.THIS_NICKNAME_IS_ALREADY_TAKEN= "DIESER NICKNAME IST BEREITS VERGEBEN"; //Large Text

        MText.INCORRECT_PASSWORD= "FALSCHES PASSWORT"; //Large Text

        MText.I_WILL_TRY_AGAIN= "ICH WERDE ES NOCHMAL VERSUCHEN"; //Large Text

        // PASSWORD_RESET and RESET_PASSWORD hold the same literal, PASSWORT ZURÜCKSETZEN.
        MText.PASSWORD_RESET= "PASSWORT ZURÜCKSETZEN"; //Large Text

        MText.RESET_PASSWORD= "PASSWORT ZURÜCKSETZEN"; //Large Text

        MText.PLEASE_CHECK_YOUR_EMAIL= "BITTE ÜBERPRÜFEN SIE IHRE E-MAIL"; //Large Text

        MText.Email_Temporary_Password= "Ein temporäres Passwort wird per E-Mail zugeschickt"; //Large Text



        MText.CONCERT_HALL= "KONZERTHALLE";

        MText.CONCERT= "KONZERT"; //no splite

        // CONCERT_HALL_1 and CONCERT_HALL_2 split KONZERTHALLE into KONZERT and HALLE, which
        // joined without a space give the single word in CONCERT_HALL; CONCERT_TICKETS_1 and _2
        // split KONZERTKARTEN the same way.
        MText.CONCERT_HALL_1= "KONZERT"; 

        MText.CONCERT_HALL_2= "HALLE"; 

        MText.GOOD_DAY_MAESTRO= "Guten Tag  Maestro !"; //Large Text

        MText.You_Earned_Daily_Login_Bonus= "Sie haben den täglichen Anmeldebonus und 10 Tickets verdient"; //Large Text

        // The venue names go from music club and local theatre to opera house and a named hall,
        // whose name is kept in English in upper case.
        MText.MUSIC_CLUB= "MUSIK CLUB";

        MText.LOCAL_THEATRE= "LOKALES THEATER";

        MText.OPERA_HOUSE= "OPERNHAUS";

        MText.CARNEGIE_HALL= "CARNEGIE HALL";

        MText.MY_CONCERT= "MEIN KONZERT";

        MText.Tickets= "Tickets";

        MText.TICKETS= "TICKETS"; //no splite

        MText.CONCERT_TICKETS= "KONZERTKARTEN";

        MText.CONCERT_TICKETS_1= "KONZERT"; 

        MText.CONCERT_TICKETS_2= "KARTEN"; 

        // The ticket amounts 1, 2, 3, 5 and 10 are digits inside the literals, with the singular
        // TICKET only for the count of one.
        MText.ONE_TICKET= "1 TICKET";

        MText.TWO_TICKETS= "2 TICKETS";

        MText.THREE_TICKETS= "3 TICKETS";

        MText.FIVE_TICKETS= "5 TICKETS";

        MText.TEN_TICKETS= "10 TICKETS";

        MText.NOT_ENOUGH_TICKET= "NICHT GENÜGEND TICKETS";

        MText.LIKES= "LIKES"; //no splite

        MText.LIKE_PLUS_1= "LIKE +1";

        MText.LIKE_IT= "ICH MAG ES";

        MText.EXTRA_LIKE= "EXTRA LIKE";

        MText.LOVE_IT= "ICH LIEBE ES";

        MText.I_LIKE_THIS_CONCERT_VERY_MUCH= "ICH MAG DIESES KONZERT SEHR !"; //Large Text

        MText.BEST= "BESTES"; //no splite

        MText.BEST_CONCERT_EVER= "BESTES KONZERT ALLER ZEITEN !"; //Large Text

        MText.RECOMMEND= "EMPFEHLEN";

        MText.RECOMMEND_CONCERT_1= "KONZERT";

        MText.RECOMMEND_CONCERT_2= "EMPFEHLEN";

        MText.CONCERT_RECOMMENDED= "KONZERT EMPFOHLEN";

        // I_RECOMMEND_THIS_CONCERT and I_recommend_this_concert hold the same upper-case literal
        // even though the second field name is mixed case.
        MText.I_RECOMMEND_THIS_CONCERT= "ICH EMPFEHLE DIESES KONZERT !"; //Large Text

        MText.I_recommend_this_concert= "ICH EMPFEHLE DIESES KONZERT !"; //Large Text

        MText.Recommended_concert_will_be_brought_up_to_the_top= "Das empfohlene Konzert wird nach oben gebracht"; //Large Text

        MText.DOWN_VOTE= "ABLEHNEN"; //no splite

        MText.I_DONT_RECOMMEND_THIS_CONCERT= "Ich empfehle dieses Konzert nicht für die CARNEGIE HALL";

        MText.RE_HOST= "ERNEUT VERANSTALTEN";

        MText.CONCERT_RE_HOSTED= "KONZERT ERNEUT VERANSTALTET";

        MText.ERROR_LOADING_CONCERT= "FEHLER BEIM LADEN DES KONZERTES";

        MText.CANNOT_CONNECT_TO_THE_SERVER= "KEINE VERBINDUNG ZUM SERVER";

        MText.PROBLEM_COMMUNICATING_WITH_THE_SERVER= "PROBLEME BEI DER VERSTÄNDIGUNG MIT DEM SERVER";

        // The progress texts for entering, checking, buying, hosting, re-hosting, recommending,
        // closing and renaming all end in three dots.
        MText.ENTERING_THE_CONCERT_HALL= "KONZERTHALLE WIRD BETRETEN...";

        MText.BE_THE_MOST_FAMOUS_MAESTRO= "WERDEN SIE DER BERÜHMTESTE MAESTRO..."; //Large Text

        MText.CHECKING_WHATS_ON= "MAL GUCKEN WAS LÄUFT..."; //Large Text

        MText.PURCHASING_CONCERT_TICKET= "ERWERB VON KONZERTTICKETS..."; //Large Text

        MText.ENTERING_CONCERT= "KONZERT BEGINNT..."; //Large Text

        MText.HOSTING_MY_CONCERT= "MEIN KONZERT VERANSTALTEN..."; //Large Text

        MText.RE_HOSTING_THE_CONCERT= "DAS KONZERT ERNEUT VERANSTALTEN..."; //Large Text

        MText.RECOMMENDING_THE_CONCERT= "KONZERT EMPFEHLEN..."; //Large Text

        MText.CLOSING_THE_CONCERT= "KONZERT BEENDEN..."; //Large Text

        MText.CHANGING_MAESTRO_NAME= "DER NAME DES MAESTRO WIRD GEÄNDERT..."; //Large Text

        MText.ENTER_CONCERT= "KONZERT BETRETEN"; //Large Text

        // ENTER_0_CONCERT holds the ENTER_CONCERT text with a newline between KONZERT and
        // BETRETEN.
        MText.ENTER_0_CONCERT= "KONZERT\nBETRETEN"; //Large Text

        MText.LISTEN_ONLY= "NUR ZUHÖREN"; //Large Text

        MText.ENTRY_TICKET= "EINTRITTSKARTE";

        MText.ENTRY_TICKET_PURCHASED= "EINTRITTSKARTE ERWORBEN"; //Large Text

        // The purchase texts pair each action with a completion message, such as buying the sheet
        // with the sheet purchased; PURCHASE_SHEET_1 and _2 split NOTENBLATT ERWERBEN into two
        // fields.
        MText.BUY_SHEET= "NOTENBLATT ERWERBEN"; //Large Text

        MText.SHEET_PURCHASED= "NOTENBLATT GEKAUFT"; //Large Text

        MText.ENTRY_AND_SHEET= "EINTRITT & NOTENBLATT"; //Large Text

        MText.ENTRY_TICKET_AND_SHEET_PURCHASED= "EINTRITTSKARTE & NOTENBLATT ERWORBEN"; //Large Text

        MText.PLEASE_PURCHASE_THE_SHEET= "BITTE ERWERBEN SIE DAS NOTENBLATT"; //Large Text

        MText.PURCHASE_SHEET_1= "NOTENBLATT";

        MText.PURCHASE_SHEET_2= "ERWERBEN";

        MText.TICKET_SOLD= "TICKET";

        MText.SHEET_SOLD= "NOTENBLATT";

        MText.HOST_A_CONCERT= "VERANSTALTE EIN KONZERT"; //Large Text

        // The congratulation message contains a newline after the exclamation mark, putting the
        // live notice on the second line.
        MText.CONGRATULATIONS_0_YOUR_CONCERT_IS_NOW_LIVE= "HERZLICHE GLÜCKWÜNSCHE !\nIHR KONZERT IST JETZT LIVE"; //Large Text

        MText.THIS_MUSIC_IS_TOO_SHORT_TO_HOST_A_CONCERT= "DIESE MUSIK IST ZU KURZ, UM EIN KONZERT ZU VERANSTALTEN"; //Large Text

        MText.CONCERT_REMOVED= "KONZERT ENTFERNT"; //Large Text

        MText.This_will_delete_the_music_from_the_concert_hall_permanently= "Dadurch wird die Musik dauerhaft aus der Konzerthalle gelöscht"; //Large Text

        MText.HALL_OF_FAME= "RUHMESHALLE"; //Large Text

        MText.TOP_MAESTRO= "BESTER MAESTRO"; //Large Text

        MText.The_Most_Famous_Maestro= "Der berühmteste Maestro"; //Large Text

        MText.FAME= "RUHM";

        MText.MY_FAME= "MEIN RUHM";

        MText.UPDATE_AVAILABLE= "UPDATE VERFÜGBAR"; //Large Text

        MText.PLEASE_CHECK_IF_YOU_HAVE_THE_LATEST_VERSION_OF_MAESTRO= "BITTE ÜBERPRÜFEN SIE, OB SIE DIE NEUESTE VERSION VON MAESTRO HABEN"; //Large Text

        MText.PLEASE_UPDATE_MAESTRO= "BITTE MAESTRO AKTUALISIEREN"; //Large Text

        MText.UPDATE_NOW= "JETZT AKTUALISIEREN"; //Large Text

        MText.UPDATE_LATER= "SPÄTER AKTUALISIEREN"; //Large Text

        MText.LATER= "SPÄTER"; //Large Text

        MText.INSTRUMENT_SOUND_PRECHECK= "INSTRUMENTEN VORSPIELEN"; //Large Text

        MText.NOW_RECORDING= "JETZT AUFNEHMEN..."; //Large Text

        MText.PRESS_THE_BACK_BUTTON_TWICE_TO_END_RECORDING= "DRÜCKEN SIE ZWEIMAL DIE RÜCKTASTE, UM DIE AUFNAHME ZU BEENDEN"; //Large Text

        MText.RECORDING_CANCELLED= "AUFNAHME ABGEBROCHEN"; //Large Text

        MText.RECORDING_ENDED= "AUFNAHME BEENDET"; //Large Text

        MText.FAVOURITE= "FAVORIT"; //Large Text

        MText.ADD_TO_MY_FAVORITE_LIST= "ZU MEINER FAVORITENLISTE HINZUFÜGEN"; //Large Text

        MText.REMOVE_FROM_THE_FAVORITE_LIST= "AUS MEINER FAVORITENLISTE ENTFERNEN"; //Large Text

        MText.FOLLOW_COMPOSER= "DEN KOMPONISTEN BEOBACHTEN"; //Large Text

        MText.UNFOLLOW_COMPOSER= "BEOBACHTUNG DES KOMPONISTEN BEENDEN"; //Large Text

        MText.FOLLOWING_COMPOSERS= "BEOBACHTETE KOMPONISTEN"; //Large Text

        // These two messages cover a chosen app that cannot send the file, naming Gmail and Google
        // Drive as alternatives.
        MText.SELECTED_APPLICATION_DO_NOT_SUPPORT_SENDING_THIS_FILE= "AUSGEWÄHLTE ANWENDUNG UNTERSTÜTZT NICHT DAS SENDEN DIESER DATEI"; //Large Text

        MText.TRY_GMAIL_OR_GOOGLE_DRIVE= "VERSUCHEN SIE GMAIL ODER GOOGLE DRIVE"; //Large Text

        MText.PREPARING_PREVIEW= "VORSCHAU WIRD VORBEREITET..."; //Large Text

        MText.Editors_Choice= "Die Wahl des Herausgebers"; //Large Text

        MText.This_music_is_such_a_masterpiece= "Diese Musik ist so ein Meisterwerk !"; //Large Text

        // The editor's-choice texts are mixed-case sentences that name YouTube, and
        // What_do_you_think uses the informal du form.
        MText.We_would_like_to_upload_it_on_our_YouTube_channel= "Wir möchten es auf unseren YouTube-Kanal hochladen"; //Large Text

        MText.What_do_you_think= "Was denkst du ?"; //Large Text

        MText.I_dont_want_it_to_be_uploaded= "Ich möchte nicht, dass es hochgeladen wird"; //Large Text

        // This is the last assignment; after it the method returns with every field above holding
        // its German text.
        MText.Upload_it_on_YouTube= "Lade es auf YouTube hoch";





    }
}
