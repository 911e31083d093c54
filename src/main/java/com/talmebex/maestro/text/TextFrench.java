/*
 * Fills the display-text fields of MText with French strings, one plain assignment per field,
 * inside a single method that takes no arguments, returns nothing and has no branches. Each target
 * is reached through the class name, so the values go into static fields that the rest of the
 * program shares, not into this object. Nothing is read back or checked. Whatever a field held
 * before is replaced, and any later assignment to the same field, from anywhere, replaces the
 * French value in turn. A second call writes the same literals again, so the fields end up as they
 * were after the first call.
 */
package com.talmebex.maestro.text;

import com.talmebex.maestro.resource.MText;

/**
 * The class declares no fields and only this one method. An instance carries no data of its own.
 * It is needed only because setFrench is not static, so a caller must create an object before it
 * can install the French text.
 */
public class TextFrench {

    /**
     * Runs straight through from top to bottom. Every statement is a separate store of a literal
     * and none of them reads a field, so statements can be reordered, grouped or moved between
     * sections without changing the outcome. Any MText field that is not assigned here keeps
     * whatever value it had before the call. A field added to MText therefore needs its own line
     * here, or French users will see its earlier value.
     */
    public void setFrench() {

        // The value matches the field name letter for letter. Strings further down, such as
        // PLEASE_RESTART_MAESTRO, EXIT_MAESTRO and PLEASE_HELP_US_IMPROVE_MAESTRO, spell the word
        // inside their own literals instead of using this field. Changing this value alone leaves
        // those strings as they are.
        MText.MAESTRO                                          = "MAESTRO"; // do not translate
        // CONTRIBUTE_TRANSLATION holds the full phrase, while CONTRIBUTE and TRANSLATE below hold
        // its two verbs on their own. Each is a separate literal, so a change in wording has to be
        // copied to every field where it should appear.
        MText.CONTRIBUTE_TRANSLATION                           = "CONTRIBUER A LA TRADUCTION";
        MText.CONTRIBUTE                                       = "CONTRIBUER";
        MText.TRANSLATE                                        = "TRADUIRE";
        // NOTHING_TO_SEND and NOTHING_TO_TRANSLATE are plain status statements.
        // READING_WHAT_TO_TRANSLATE and WRITING_ON_DICTIONARY end in three dots, the same style
        // used later for in-progress messages such as LEARNING_HOW_TO_PLAY and the concert hall
        // lines. New progress texts should end the same way to match.
        MText.NOTHING_TO_SEND                                  = "RIEN À ENVOYER";
        MText.READING_WHAT_TO_TRANSLATE                        = "LIRE CE QU'IL FAUT TRADUIRE...";
        MText.WRITING_ON_DICTIONARY                            = "ÉCRIRE DANS LE DICTIONNAIRE...";
        MText.NOTHING_TO_TRANSLATE                             = "RIEN À TRADUIRE";
        MText.LANGUAGE                                         = "LANGUE";

        // languages in language
        MText.ENGLISH                                          = "ANGLAIS";
        // Language names are written in French and in upper case, as other headings are. Accented
        // capitals such as the É in CORÉEN, the Ç in FRANÇAIS and the Ï in THAÏLANDAIS sit
        // directly in Java string literals. The source file must therefore be compiled with the
        // same character encoding it was saved in, or these letters will come out garbled.
        MText.SPANISH                                          = "ESPANOL";
        MText.PORTUGUESE                                       = "PORTUGAIS";
        MText.KOREAN                                           = "CORÉEN";
        MText.JAPANESE                                         = "JAPONAIS";
        MText.GERMAN                                           = "ALLEMAND";
        MText.ITALIAN                                          = "ITALIEN";
        MText.RUSSIAN                                          = "RUSSE";
        MText.THAI                                             = "THAÏLANDAIS";
        // FRENCH holds the language's own name for itself. Its spelling carries a cedilla, unlike
        // the plain letters of the field name.
        MText.FRENCH                                           = "FRANÇAIS";
        MText.VIETNAMESE                                       = "VIETNAMIEN";
        MText.TURKISH                                          = "TURC";
        MText.CZECH                                            = "TCHÈQUE";
        MText.POLISH                                           = "POLONAIS";
        MText.HUNGARIAN                                        = "HONGROIS";
        MText.ARABIC                                           = "ARABE";
        MText.ROMANIAN                                         = "ROUMAIN";
        MText.DUTCH                                            = "NÉERLANDAIS";

        // INSTRUMENT, INSTRUMENT_NAME and CHANGE_INSTRUMENT are three separate upper-case labels.
        // CHANGE_INSTRUMENT carries the same words as the two-part INSTRUMENT_CHANGE pair just
        // below, but as a single string.
        MText.INSTRUMENT                                       = "INSTRUMENT";
        MText.INSTRUMENT_NAME                                  = "NOM DE L'INSTRUMENT";
        MText.CHANGE_INSTRUMENT                                = "CHANGER D'INSTRUMENT";

        // Instrument names
        MText.INSTRUMENT_CHANGE_1                              = "CHANGEMENT";
        // Completes INSTRUMENT_CHANGE_1, assigned just above. Read in order, the two fragments
        // give "CHANGEMENT D'INSTRUMENT", the same wording CHANGE_INSTRUMENT holds whole.
        // Rewording one form leaves the other unchanged, so both need editing to stay the same.
        MText.INSTRUMENT_CHANGE_2                              = "D'INSTRUMENT";
        MText.KEYBOARD                                         = "CLAVIER";

        // From here the instrument names use mixed-case fields and sentence-case values, such as
        // "Piano à queue". The groups are separated by upper-case heading fields such as STRINGS,
        // GUITAR and BRASS, which get upper-case French headings. The variant pianos are built
        // from the base name plus a qualifier, for example "Piano à queue brillant".
        MText.Acoustic_Grand_Piano                             = "Piano à queue";
        MText.Bright_Acoustic_Piano                            = "Piano à queue brillant";
        MText.Electric_Grand_Piano                             = "Piano numérique";
        MText.Honky_Tonk_Piano                                 = "Piano bastringue";
        // The two electric piano entries differ only in their trailing digit, 1 or 2. The same
        // numbering is used for the slap, synth bass, synth strings and synth brass pairs below.
        MText.Electric_Piano_1                                 = "Piano électrique 1";
        MText.Electric_Piano_2                                 = "Piano électrique 2";
        MText.Harpsichord                                      = "Clavecin";
        MText.Clavinet                                         = "Clavinette";
        // Each organ variant is written as "Orgue" plus a qualifier, except Reed_Organ, which gets
        // the single word "Harmonium". A search for "Orgue" will not find that entry.
        MText.Drawbar_Organ                                    = "Orgue à tirette";
        MText.Percussive_Organ                                 = "Orgue à percussion";
        MText.Rock_Organ                                       = "Orgue rock";
        MText.Pipe_Organ                                       = "Orgue à tuyaux";
        MText.Reed_Organ                                       = "Harmonium";
        MText.Accordion                                        = "Accordéon";
        // Tango_Accordion is given the name of a specific instrument, "Bandonéon", instead of
        // "Accordéon" plus a qualifier. A search of the values for "Accordéon" will not find it.
        MText.Tango_Accordion                                  = "Bandonéon";
        MText.Celesta                                          = "Celesta";

        // Group heading for the bowed and plucked string entries that follow. Like the other
        // headings, it is plural and upper case.
        MText.STRINGS                                          = "CORDES";
        // Violin gets "Violon", and Fiddle in the ethnic group further down gets the same word.
        // The two fields are still assigned separately, so changing one value leaves the other as
        // it is.
        MText.Violin                                           = "Violon";
        // Viola is written as "Violon alto", so its value begins with the same word as Violin's.
        MText.Viola                                            = "Violon alto";
        MText.Cello                                            = "Violoncelle";
        MText.Contrabass                                       = "Contrebasse";
        // The two ensemble entries keep the speed words from their field names as "rapide" and
        // "lent". They drop the word for strings, which the heading above already supplies.
        MText.String_Ensemble_Fast                             = "Ensemble rapide";
        MText.String_Ensemble_Slow                             = "Ensemble lent";
        MText.Synth_Strings_1                                  = "Cordes synthétiques 1";
        MText.Synth_Strings_2                                  = "Cordes synthétiques 2";
        MText.Orchestral_Harp                                  = "Harpe d'orchestre";
        MText.Tremolo_Strings                                  = "Tremolo cordes";
        MText.Pizzicato_Strings                                = "Pizzicato cordes";

        // The field name is singular, but the value is the plural heading "GUITARES". BASS below
        // does the same with "BASSES", so the value's number cannot be inferred from the field
        // name.
        MText.GUITAR                                           = "GUITARES";
        MText.Nylon_String_Guitar                              = "Guitare classique";
        MText.Steel_String_Guitar                              = "Guitare folk";
        MText.Jazz_Guitar                                      = "Guitare jazz";
        MText.Clean_Guitar                                     = "Guitare son clair";
        MText.Muted_Guitar                                     = "Guitare en sourdine";
        // Overdriven_Guitar keeps "overdrive" as a loan word, while Distortion_Guitar on the next
        // line uses the French "distorsion". The two effect names are therefore not written in a
        // uniform way.
        MText.Overdriven_Guitar                                = "Guitare overdrive";
        MText.Distortion_Guitar                                = "Guitare distorsion";
        MText.Guitar_Harmonics                                 = "Harmoniques de guitare";
        MText.Ukulele                                          = "Ukulélé";

        // Heading for the bass entries. Each value starts with "Basse", followed by how the
        // instrument is played or produced.
        MText.BASS                                             = "BASSES";
        MText.Acoustic_Bass                                    = "Basse acoustique";
        MText.Fingered_Bass                                    = "Basse au doight";
        MText.Picked_Bass                                      = "Basse au médiateur";
        MText.Fretless_Bass                                    = "Basse sans frette";
        // The two slap bass entries share "Basse frappée" and are told apart only by the trailing
        // digit, following the same pattern as the synth bass pair below them.
        MText.Slap_Bass_1                                      = "Basse frappée 1";
        MText.Slap_Bass_2                                      = "Basse frappée 2";
        MText.Synth_Bass_1                                     = "Basse synthétique 1";
        MText.Synth_Bass_2                                     = "Basse synthétique 2";

        // Heading for the brass group. The two synth brass entries below reuse "Section de", the
        // wording that Brass_Section also starts with.
        MText.BRASS                                            = "CUIVRES";
        MText.Trumpet                                          = "Trompette";
        MText.Muted_Trumpet                                    = "Trompette en sourdine";
        MText.Trombone                                         = "Trombone";
        MText.Tuba                                             = "Tuba";
        MText.French_Horn                                      = "Cor d'harmonie";
        MText.Brass_Section                                    = "Section de cuivres";
        MText.Synth_Brass_1                                    = "Section de synthétique 1";
        MText.Synth_Brass_2                                    = "Section de synthétique 2";

        // REED_AND_PIPE, a two-part field name, gets the single word "VENTS". The entries under it
        // are saxophones, double reeds, clarinet, flutes and harmonica.
        MText.REED_AND_PIPE                                    = "VENTS";
        // The saxophone names use the short form "Sax" plus the voice, from soprano down to
        // baritone.
        MText.Soprano_Sax                                      = "Sax soprano";
        MText.Alto_Sax                                         = "Sax alto";
        MText.Tenor_Sax                                        = "Sax ténor";
        MText.Baritone_Sax                                     = "Sax baryton";
        MText.Oboe                                             = "Hautbois";
        MText.English_Horn                                     = "Cor anglais";
        MText.Bassoon                                          = "Basson";
        MText.Clarinet                                         = "Clarinette";
        MText.Piccolo                                          = "Piccolo";
        MText.Flute                                            = "Flûte";
        MText.Pan_Flute                                        = "Flûte de pan";
        // Recorder is written as "Flûte à bec", so three entries in a row start with "Flûte". They
        // differ only in what follows that word.
        MText.Recorder                                         = "Flûte à bec";
        MText.Blown_Bottle                                     = "Bouteille soufflée";
        MText.Shakuhachi                                       = "Shakuhachi";
        MText.Ocarina                                          = "Ocarina";
        MText.Harmonica                                        = "Harmonica";

        // Heading for the choir and voice entries. Voice_Oohs keeps the syllable "oohs" from the
        // field name.
        MText.VOICE                                            = "VOIX";
        MText.Concert_Choir                                    = "Chorale concert";
        MText.Voice_Oohs                                       = "Voix oohs";
        MText.Solo_Choir                                       = "Choeur solo";
        MText.Synth_Choir                                      = "Choeur synthétique";

        // Heading for the ethnic group. Most values in it keep the instrument's own name, and only
        // a few, such as Bag_Pipe as "Cornemuse", are given a French word.
        MText.ETHNIC                                           = "ETHNIQUE";
        MText.Sitar                                            = "Sitar";
        MText.Banjo                                            = "Banjo";
        MText.Shamisen                                         = "Shamisen";
        MText.Koto                                             = "Koto";
        MText.Kalimba                                          = "Kalimba";
        MText.Bag_Pipe                                         = "Cornemuse";
        MText.Fiddle                                           = "Violon";
        MText.Shannai                                          = "Shannai";
        MText.Didgeridoo                                       = "Didgeridoo";
        MText.Gong                                             = "Gong";

        // PERCUSSIVE gets "PERCUSSIONS", the same text that PERCUSSION receives further down. Both
        // fields are assigned independently.
        MText.PERCUSSIVE                                       = "PERCUSSIONS";
        MText.Timpani                                          = "Timbales";
        // Glockenspiel is given "Carillon", not its own name. Tubular_Bells and Tinkle_Bell below
        // use "Cloches" and "Clochette".
        MText.Glockenspiel                                     = "Carillon";
        MText.Music_Box                                        = "Boîte à musique";
        MText.Vibraphone                                       = "Vibraphone";
        MText.Marimba                                          = "Marimba";
        MText.Xylophone                                        = "Xylophone";
        MText.Tubular_Bells                                    = "Cloches tubulaires";
        MText.Dulcimer                                         = "Tympanon";
        MText.Tinkle_Bell                                      = "Clochette";
        MText.Agogo                                            = "Agogo";
        // Steel_Drums is translated word for word as "Tambours en acier". Taiko_Drum, by contrast,
        // is cut down to "Taiko".
        MText.Steel_Drums                                      = "Tambours en acier";
        MText.Wood_Block                                       = "Bloc de bois";
        MText.Taiko_Drum                                       = "Taiko";
        MText.Melodic_Tom                                      = "Tom mélodique";
        MText.Synth_Drum                                       = "Tambour synthétique";
        MText.Reverse_Cymbal                                   = "Cymbale inverse";

        // SYNTH gets the shortened heading "SYNTHÈ". It covers the wave, lead and pad sounds
        // below.
        MText.SYNTH                                            = "SYNTHÈ";
        MText.Square_Wave                                      = "Signal carré";
        MText.Saw_Wave                                         = "Signal triangle";
        MText.Calliope                                         = "Calliope";
        MText.Chiffer_Lead                                     = "Chiffer lead";
        MText.Charang                                          = "Charang";
        // Fifth_Saw_Wave repeats Saw_Wave's wording with "Quinte" placed in front. If Saw_Wave is
        // reworded, this value needs the same change to stay consistent.
        MText.Fifth_Saw_Wave                                   = "Quinte signal triangle";
        MText.Bass_and_Lead                                    = "Basse & lead";
        MText.Orchestra_Hit                                    = "Hit d'orchestre";
        MText.Fantasia                                         = "Fantasia";
        // The pad sounds keep the loan word "pad". Warm_Pad and Metal_Pad put it first, Halo_Pad
        // puts it second, and Sweep_Pad drops it in favour of "Balayage".
        MText.Warm_Pad                                         = "Pad chaud";
        MText.Polysynth                                        = "Polysynth";
        MText.Space_Voice                                      = "Voix spacial";
        MText.Bowed_Glass                                      = "Verre courbé";
        MText.Metal_Pad                                        = "Pad métallique";
        MText.Halo_Pad                                         = "Halo pad";
        MText.Sweep_Pad                                        = "Balayage";

        // Heading for the atmospheric effect sounds that follow. Each of their names is turned
        // into a French noun phrase.
        MText.EFFECTS                                          = "EFFETS";
        MText.Ice_Rain                                         = "Pluie de glace";
        MText.Soundtrack                                       = "Bande sonore";
        MText.Crystal                                          = "Cristal";
        MText.Atmosphere                                       = "Atmosphère";
        MText.Brightness                                       = "Luminosité";
        MText.Goblins                                          = "Gobelins";
        MText.Echo_Drops                                       = "Gouttes écho";
        MText.Star_Theme                                       = "Thème étoilé";

        // These sound effects have no heading field of their own here. They run from Whistle to
        // Siren and, like the instruments above, are assigned in sentence case.
        MText.Whistle                                          = "Sifflet";
        MText.Guitar_Fret_Noise                                = "Corde de guitare";
        MText.Breath_Noise                                     = "Souffle";
        MText.Seashore                                         = "Rivage";
        MText.Bird_Tweet                                       = "Chant d'oiseau";
        MText.Telephone_Ring                                   = "Sonnerie de téléphone";
        MText.Helicopter                                       = "Hélicoptère";
        MText.Applause                                         = "Applaudissement";
        MText.Gun_Shot                                         = "Coup de feu";
        MText.Dog_Barking                                      = "Aboiement de chien";
        MText.Laser_Gun                                        = "Pistolet laser";
        MText.Heart_Beat                                       = "Battement de coeur";
        MText.Scream                                           = "Hurlement";
        MText.Siren                                            = "Sirène";

        // The two metronome sounds are written as "Clique" and "Cloche" followed by "de
        // métronome". The shorter METRONOME choices CLICK and AGOGO, further down, are separate
        // fields.
        MText.Metronome_Click                                  = "Clique de métronome";
        MText.Metronome_Bell                                   = "Cloche de métronome";

        // Single drum-kit sounds in sentence case. These fields are separate from the upper-case
        // two-part drum names further down, although some wordings overlap, such as Snare as
        // "Caisse claire".
        MText.Bass_Drum                                        = "Grosse caisse";
        MText.Stick                                            = "Baguette";
        MText.Hand_Clap                                        = "Clap de mains";
        MText.Electric_Snare                                   = "Arc électrique";
        MText.Chinese_Cymbal                                   = "Cymbale chinoise";
        MText.Ride_Bell                                        = "Cloche";
        MText.Tambourine                                       = "Tambourin";
        MText.Splash_Cymbal                                    = "Cymbale splash";
        MText.Cowbell                                          = "Sonnaille";
        MText.Crash_Cymbal                                     = "Cymbale crash";
        MText.Vibraslap                                        = "Vibraslap";
        MText.Ride_Cymbal                                      = "Cymbale ride";
        // The high and low pairs for bongo, conga, timbale, agogo and wood block add "aigu" or
        // "grave" after the base name. Only High_Timbale and Low_Timbale use "aiguë" and "basse"
        // instead.
        MText.High_Bongo                                       = "Bongo aigu";
        MText.Low_Bongo                                        = "Bongo grave";
        MText.Mute_High_Conga                                  = "Conga aigu muet";
        MText.Open_High_Conga                                  = "Conga aigu ouvert";
        MText.Low_Conga                                        = "Conga grave";
        MText.High_Timbale                                     = "Timbale aiguë";
        MText.Low_Timbale                                      = "Timbale basse";
        MText.High_Agogo                                       = "Agogo aigu";
        MText.Low_Agogo                                        = "Agogo grave";
        MText.Cabasa                                           = "Cabasa";
        MText.Maracas                                          = "Maracas";
        MText.Short_Whistle                                    = "Sifflet court";
        MText.Long_Whistle                                     = "Sifflet long";
        MText.Short_Guiro                                      = "Guiro court";
        MText.Long_Guiro                                       = "Guiro long";
        MText.Claves                                           = "Claves";
        MText.High_Wood_Block                                  = "Bloc de bois aigu";
        MText.Low_Wood_Block                                   = "Bloc de bois grave";
        // The mute and open pairs for cuica and triangle use "muet" and "ouvert" or "ouverte". The
        // agreement of these adjectives differs between the two instruments.
        MText.Mute_Cuica                                       = "Cuica muet";
        MText.Open_Cuica                                       = "Cuica ouverte";
        MText.Mute_Triangle                                    = "Triangle muet";
        MText.Open_Triangle                                    = "Triangle ouvert";
        MText.Snare                                            = "Caisse claire";
        // The three Hi_Hat entries all begin with "Hi chapeau". The two-part HI_HAT names further
        // down use "Charleston" instead, so the two sets of fields do not share wording.
        MText.Hi_Hat_Foot                                      = "Hi chapeau pied";
        MText.Hi_Hat_Closed                                    = "Hi chapeau fermé";
        MText.Hi_Hat_Open                                      = "Hi chapeau ouvert";
        // The floor and mid tom entries here are full phrases built around "Tambour". The matching
        // two-part names further down start with just "Tom".
        MText.Low_Floor_Tom                                    = "Tambour bas tom";
        MText.High_Floor_Tom                                   = "Tambour à fond plat";
        MText.Mid_1_Tom                                        = "Tambour de tom moyen 1";
        MText.Mid_2_Tom                                        = "Tambour de tom moyen 2";
        MText.High_Tom                                         = "Tambour high";

        // METRONOME labels the feature and METRONOME_SOUND labels its sound choice. The options
        // below are sentence case even though both of these labels are upper case.
        MText.METRONOME                                        = "MÉTRONOME";
        MText.METRONOME_SOUND                                  = "SON DU MÉTRONOME";
        MText.CLICK                                            = "Clic";
        MText.TRIANGLE                                         = "Triangle";
        MText.CYMBAL                                           = "Cymbale";
        MText.BONGO                                            = "Bongo";
        MText.AGOGO                                            = "Agogo";

        // PERCUSSION and PERCUSSION_SHORT hold the same word in different case, upper case and
        // sentence case. The CUSTOM_PERCUSSION and Custom_Percussion pair below follows the same
        // upper and mixed case split.
        MText.PERCUSSION                                       = "PERCUSSIONS";
        MText.PERCUSSION_SHORT                                 = "Percussions";
        // MONO_TONE_PERCUSSION keeps "MONO TONE" from the field name inside the French phrase.
        MText.MONO_TONE_PERCUSSION                             = "PERCUSSION MONO TONE";
        MText.CUSTOM_PERCUSSION                                = "PERCUSSIONS SUR-MESURE";
        MText.Custom_Percussion                                = "Percussions sur-mesure";

        // DRUMS and Drums hold the same plural word, "BATTERIES" and "Batteries", in upper case
        // and sentence case.
        MText.DRUMS                                            = "BATTERIES";
        MText.Drums                                            = "Batteries";

        // Drum Names
        MText.BASS_DRUM_1                                      = "Grosse";
        // Completes BASS_DRUM_1, assigned just above. Read in order, the pair gives "Grosse
        // Caisse". Each of these drum names is split into a first and a second fragment. Here the
        // second fragment starts with a capital letter, while most later second fragments start in
        // lower case, such as "claire" in SNARE_2.
        MText.BASS_DRUM_2                                      = "Caisse";
        MText.SNARE_1                                          = "Caisse";
        MText.SNARE_2                                          = "claire";
        // All four hi-hat pairs start with "Charleston" and differ only in their second fragment:
        // "au pied", "fermé", "demi-ouvert" and "ouvert".
        MText.HI_HAT_FOOT_1                                    = "Charleston";
        MText.HI_HAT_FOOT_2                                    = "au pied";
        MText.HI_HAT_CLOSED_1                                  = "Charleston";
        MText.HI_HAT_CLOSED_2                                  = "fermé";
        MText.HI_HAT_HALF_1                                    = "Charleston";
        MText.HI_HAT_HALF_2                                    = "demi-ouvert";
        MText.HI_HAT_OPEN_1                                    = "Charleston";
        MText.HI_HAT_OPEN_2                                    = "ouvert";
        // The two cymbal pairs share "Cymbale" and keep the English words "ride" and "crash" as
        // their second fragments.
        MText.RIDE_CYMBAL_1                                    = "Cymbale";
        MText.RIDE_CYMBAL_2                                    = "ride";
        MText.CRASH_CYMBAL_1                                   = "Cymbale";
        MText.CRASH_CYMBAL_2                                   = "crash";
        // Every tom pair from here down uses "Tom" as its first fragment. The second fragment
        // carries the size or pitch, such as "high", "médium 1" or "grave".
        MText.HIGH_TOM_1                                       = "Tom";
        MText.HIGH_TOM_2                                       = "high";
        MText.MID_1_TOM_1                                      = "Tom";
        MText.MID_1_TOM_2                                      = "médium 1";
        MText.MID_2_TOM_1                                      = "Tom";
        MText.MID_2_TOM_2                                      = "médium 2";
        MText.HIGH_FLOOR_TOM_1                                 = "Tom";
        MText.HIGH_FLOOR_TOM_2                                 = "aigu";
        MText.LOW_FLOOR_TOM_1                                  = "Tom";
        MText.LOW_FLOOR_TOM_2                                  = "grave";

        // Note values use the French names. Each step down halves the length. From "Croche"
        // onward, the prefix counts the flags: with n flags the length is 1 / 2^(n+2) of a whole
        // note. For example, "Quintuple croche" has 5 flags, which gives 1/128.
        MText.TOOLBAR_WHOLE_NOTE                               = "Ronde";
        MText.TOOLBAR_HALF_NOTE                                = "Blanche";
        MText.TOOLBAR_QUARTER_NOTE                             = "Noir";
        MText.TOOLBAR_EIGHTH_NOTE                              = "Croche";
        MText.TOOLBAR_SIXTEENTH_NOTE                           = "Double croche";
        MText.TOOLBAR_THIRTY_SECOND_NOTE                       = "Triple croche";
        MText.TOOLBAR_SIXTY_FOURTH_NOTE                        = "Quadruple croche";
        MText.TOOLBAR_HUNDRED_TWENTY_EIGHTH_NOTE               = "Quintuple croche";
        // The rest names follow the same order as the notes above, from a whole rest down to a
        // 128th rest. The last three reuse the double, triple and quadruple style prefixes on
        // "soupir".
        MText.TOOLBAR_WHOLE_REST                               = "Pause";
        MText.TOOLBAR_HALF_REST                                = "Demi pause";
        MText.TOOLBAR_QUARTER_REST                             = "Soupir";
        MText.TOOLBAR_EIGHTH_REST                              = "Demi soupir";
        MText.TOOLBAR_SIXTEENTH_REST                           = "Quart de soupir";
        MText.TOOLBAR_THIRTY_SECOND_REST                       = "Triple soupir";
        MText.TOOLBAR_SIXTY_FOURTH_REST                        = "Quadruple soupir";
        MText.TOOLBAR_HUNDRED_TWENTY_EIGHTH_REST               = "Quintuple soupir";
        // The bar-line, repeat, clef and time-signature entries are name-only labels. None of them
        // has the colon and explanation that many toolbar entries below carry.
        MText.TOOLBAR_BAR_LINE                                 = "Barre de mesure";
        MText.TOOLBAR_DOTTED_BAR_LINE                          = "Barre de mesure pointillé";
        MText.TOOLBAR_DOUBLE_BAR_LINE                          = "Double Barre de mesure";
        MText.TOOLBAR_REPEAT                                   = "Barre de répétition";
        MText.TOOLBAR_CLEF_CHANGE                              = "Changement de clef";
        MText.TOOLBAR_TIME_SIGNATURE_CHANGE                    = "Changement de chiffrage";
        // Many toolbar values pack a term, a colon, three spaces and a short explanation into one
        // string. The explanation here gives the rule for a dot: a dotted quarter lasts 1 + 1/2 =
        // 1.5 quarter beats.
        MText.TOOLBAR_DOT                                      = "Point:   allonge la durée de la note de moitié";
        MText.TOOLBAR_BEAMED_NOTE                              = "Bandeau de notes";
        // Slur and tie are told apart only by their explanation. A slur connects different notes
        // smoothly, while a tie joins notes so that they sound as a single note.
        MText.TOOLBAR_SLUR                                     = "Legato ou lié:   jouer les notes jointes de manière liée";
        MText.TOOLBAR_TIE                                      = "Liaison de tenu:   joue les notes reliées entre-elles comme une seule";
        MText.TOOLBAR_GLISSANDO                                = "Glissando:   joue les notes adjacentes de manière glissée";
        // The duplet and triplet explanations describe the division: a triplet fits three notes
        // into the time of two, and a duplet fits two notes into the time of three.
        MText.TOOLBAR_DUPLET                                   = "Duolet:   division binaire d'une note ternaire";
        MText.TOOLBAR_TRIPLET                                  = "Triolet:   division ternaire d'une note binaire";
        MText.TOOLBAR_GHOST_NOTE                               = "Note fantôme:   joue une note très doucement entre deux notes principalles";
        MText.TOOLBAR_STACCATO                                 = "Staccato:   joue une note plus courte";
        MText.TOOLBAR_ACCENT                                   = "Accent:   joue une note plus forte";
        MText.TOOLBAR_TENUTO                                   = "Tenuto:   joue une note légèrement plus longue";
        MText.TOOLBAR_FERMATA                                  = "Fermata:   joue une note plus longue";
        MText.TOOLBAR_TRILL                                    = "Trille:   joue rapidement une note entre deux notes principales";
        MText.TOOLBAR_TREMOLO                                  = "Tremolo:   joue successivement deux notes très rapides";
        MText.TOOLBAR_ARPEGGIO                                 = "Arpeggio:   joue successivement les notes de l'accord";
        // GRACE_NOTE has only a name, with no colon-separated explanation. The down bow, up bow,
        // rehearsal and breath marks below are the same.
        MText.TOOLBAR_GRACE_NOTE                               = "Appogiature";
        MText.TOOLBAR_STACCATISSIMO                            = "Staccatissimo:   joue une note plus courte plus forte";
        MText.TOOLBAR_MORDENT                                  = "Mordant:   joue la note adjacente et revient";
        MText.TOOLBAR_DOWN_BOW                                 = "Archet bas";
        MText.TOOLBAR_UP_BOW                                   = "Archet haut";
        MText.TOOLBAR_REHEARSAL_MARK                           = "Repère";
        MText.TOOLBAR_BREATH_MARK                              = "Respiration";
        // The octave shifts are explained as playing one octave higher or lower, which is 12
        // semitones. For example, a written C4 under 8va sounds as C5.
        MText.TOOLBAR_OCTAVE_UP                                = "8va:   joue à l'octave supérieur";
        MText.TOOLBAR_OCTAVE_DOWN                              = "8vb:   joue à l'octave inférieur";
        // The accidental explanations give the pitch change: a flat lowers by one semitone and a
        // double flat by a whole tone, which is two semitones. The quarter entries below change
        // the pitch by a quarter tone, half a semitone.
        MText.TOOLBAR_FLAT                                     = "Bémol:   diminue la tonalité d'un demi-ton";
        MText.TOOLBAR_SHARP                                    = "Dièse:   augmente la tonalité d'un demi-ton";
        MText.TOOLBAR_NATURAL                                  = "Bécarre:   annule les altérations";
        MText.TOOLBAR_DOUBLE_FLAT                              = "Double bémol:   diminue la tonalité d'un ton entier";
        MText.TOOLBAR_DOUBLE_SHARP                             = "Double dièse:   augmente la tonalité d'un ton entier";
        MText.TOOLBAR_DEMI_FLAT                                = "Quart de bémol:   diminue la tonalité d'un quart de ton";
        MText.TOOLBAR_DEMI_SHARP                               = "Quart de dièse:   augmente la tonalité d'un quart de ton";
        MText.TOOLBAR_KEY_SIGNATURE_CHANGE                     = "Altérations à la clef";
        // The dynamic marks run from softest to loudest, from pianississimo to fortississimo. Each
        // explanation adds "très" or "extrêmement" as the level moves further from the middle.
        MText.TOOLBAR_PIANISSISSIMO                            = "Pianississimo:   joue extrêmement doucement";
        MText.TOOLBAR_PIANISSIMO                               = "Pianissimo:   joue très doucement";
        MText.TOOLBAR_PIANO                                    = "Piano:   joue doucement";
        MText.TOOLBAR_MEZZO_PIANO                              = "Mezzo piano:   joue moyennement faible";
        MText.TOOLBAR_MEZZO_FORTE                              = "Mezzo forte:   joue moyennement fort";
        MText.TOOLBAR_FORTE                                    = "Forte:   joue fort";
        MText.TOOLBAR_FORTISSIMO                               = "Fortissimo:   joue très fort";
        MText.TOOLBAR_FORTISSISSIMO                            = "Fortississimo:   joue extrêmement fort";
        MText.TOOLBAR_CRESCENDO                                = "Crescendo:   augmentation progressive du volume";
        MText.TOOLBAR_DECRESCENDO                              = "Decrescendo:   diminution progressive du volume";
        // Sforzando and Rinforzando carry the same explanation text. Forte piano and Piano forte,
        // below them, describe the same two levels in opposite order.
        MText.TOOLBAR_SFORZANDO                                = "Sforzando:   joue extrêmement fort";
        MText.TOOLBAR_RINFORZANDO                              = "Rinforzando:   joue extrêmement fort";
        MText.TOOLBAR_FORTE_PIANO                              = "Forte piano:   joue fort puis doucement";
        MText.TOOLBAR_PIANO_FORTE                              = "Piano forte:   joue doucement puis fort";
        // TOOLBAR_SPACE describes an empty notation entry. Unlike the other toolbar strings, its
        // name and description are separated by a comma, not a colon.
        MText.TOOLBAR_SPACE                                    = "Espace, notation vide";

        // TITLE, SUBTITLE and AUTHOR are upper-case labels. WRITTEN_BY is a separate phrase and is
        // not built from AUTHOR.
        MText.TITLE                                            = "TITRE";
        MText.SUBTITLE                                         = "SOUS-TITRE";
        MText.AUTHOR                                           = "AUTEUR";
        MText.WRITTEN_BY                                       = "ÉCRIT PAR";
        MText.TEMPO                                            = "TEMPO";
        MText.NEW_TEMPO                                        = "NOUVEAU TEMPO";
        // CHANGE_TEMPO is split into two fragments, like the instrument change pair. Read in
        // order, they give "CHANGEMENT DE TEMPO".
        MText.CHANGE_TEMPO_1                                   = "CHANGEMENT";
        MText.CHANGE_TEMPO_2                                   = "DE TEMPO";
        MText.TEMPO_MARKING                                    = "NOTATION DE TEMPO";
        // The tempo marks run from slow to fast. Grave through Andantino keep the Italian
        // spelling, while later entries get French spellings or French words. So a value cannot be
        // assumed to equal its field name.
        MText.Grave                                            = "Grave";
        MText.Largo                                            = "Largo";
        MText.Adagio                                           = "Adagio";
        MText.Andante                                          = "Andante";
        MText.Andantino                                        = "Andantino";
        MText.Moderato                                         = "Modéré";
        MText.Allegretto                                       = "Allégretto";
        MText.Allegro                                          = "Allégro";
        MText.Presto                                           = "Bientôt";
        MText.Prestissimo                                      = "Très bientôt";

        // Staff labels. Delete_this_staff_and_its_contents is the only question in this group and
        // is written in sentence case.
        MText.STAFF                                            = "PORTÉE";
        MText.ADD_STAFF                                        = "AJOUTER UNE PORTÉE";
        MText.REMOVE_STAFF                                     = "SUPPRIMER PORTÉE";
        // The space before "?" follows French typography, which puts a space before that mark.
        // EXIT_MAESTRO and What_do_you_think further down are written the same way.
        MText.Delete_this_staff_and_its_contents               = "Supprimer cette portée et son contenu ?";
        MText.CLEF                                             = "CLEF";

        // Clef names
        MText.CLEF_TREBLE                                      = "AIGU";
        // Clef names use upper-case register words: treble is "AIGU" and bass is "GRAVE". The same
        // word "GRAVE" also appears, in another case, for the Grave tempo and the low drum
        // entries.
        MText.CLEF_BASS                                        = "GRAVE";
        MText.CLEF_ALTO                                        = "ALTO";
        MText.CLEF_SOPRANO                                     = "SOPRANO";
        MText.CLEF_MEZZO_SOPRANO                               = "MEZZO SOPRANO";
        MText.CLEF_MEZZO                                       = "MEZZO";
        MText.CLEF_TENOR                                       = "TÉNOR";
        MText.CLEF_BARITONE                                    = "BARYTON";

        // Solfège syllables
        MText.Solfege                                          = "Solfège";
        // Fixed solfège syllables. Ti is given "Si", the French name for the seventh degree, so
        // the value differs from the field name here. Re gets the accented "Ré".
        MText.Do                                               = "Do";
        MText.Re                                               = "Ré";
        MText.Mi                                               = "Mi";
        MText.Fa                                               = "Fa";
        MText.Sol                                              = "Sol";
        MText.La                                               = "La";
        MText.Ti                                               = "Si";

        // File actions and messages, all in upper case. SAVE and SAVE_AS share the verb
        // "ENREGISTRER". SAVING_IN_PROGRESS and RESTORE_BACKUP use "SAUVEGARDE" instead.
        MText.FILE                                             = "FICHIER";
        MText.FILE_NAME                                        = "NOM DU FICHIER";
        MText.EXTRA_DESCRIPTION                                = "DESCRIPTION SUPPLÉMENTAIRE";
        MText.SAVE                                             = "ENREGISTRER";
        MText.SAVE_AS                                            = "ENREGISTRER SOUS";
        MText.FILE_EXISTS                                      = "LE FICHIER EXISTE";
        MText.PLEASE_ENTER_A_VALID_FILE_NAME                   = "VEUILLEZ INSCRIRE UN NOM DE FICHIER VALIDE";
        MText.SAVING_IN_PROGRESS                               = "SAUVEGARDE EN COURS";
        MText.RESTORE_BACKUP                                   = "RESTAURER LA SAUVEGARDE";
        MText.NEW_MUSIC                                        = "NOUVELLE MUSIQUE";
        MText.MUSIC_DELETED                                    = "MUSIQUE SUPPRIMÉE";

        // UNDO gets "ANNULER", the same text that CANCEL receives further down. Both fields are
        // assigned on their own.
        MText.UNDO                                             = "ANNULER";
        MText.NO_MORE_SAVED_UNDO_FILE                          = "RIEN DE PLUS À ANNULER";

        // The two "\n" sequences in a row produce an empty line between the loss notice and the
        // recovery notice. Each of the two zeros in the field name matches one of these breaks.
        MText.MUSIC_FILE_HAS_SOME_DATA_LOSS_0_0_TRYING_AUTO_RECOVERY   = "LE FICHIER A SUBI DES PERTES DE DONNÉES\n\nTENTATIVE DE RESTAURATION";

        // Advertising and ticket texts. REMOVE_AD_UNTIL_0_THE_APP_RESTARTS breaks its line after
        // "JUSQU'AU", at the place the zero marks in the field name.
        MText.WATCH_AD                                         = "REGARDER UNE PUBLICITÉ";
        MText.WATCH_VIDEO                                      = "REGARDER LA VIDÉO";
        MText.REMOVE_AD_UNTIL_0_THE_APP_RESTARTS               = "ENLEVER LA PUB JUSQU'AU\nREDÉMARRAGE DE L'APPLICATION";
        MText.THERE_IS_NO_AD_AVAILABLE_NOW                     = "AUCUNE PUBLICITÉ DISPONIBLE POUR L'INSTANT";
        // REMOVE_AD is split into two fragments that read "ENLEVER LA PUBLICITÉ" in order.
        MText.REMOVE_AD_1                                      = "ENLEVER LA";
        MText.REMOVE_AD_2                                      = "PUBLICITÉ";
        MText.BANNER_AND_POP_UP_AD_ARE_REMOVED                 = "BANNIÈRE ET POP UP DE PUBLICITÉ ENLEVÉS";
        // The line break comes after "CONCERT", so "MAESTRO" ends up on the second line. That is
        // the reverse of the order in the field name.
        MText.MAESTRO_0_CONCERT_TICKETS                        = "BILLETS DE CONCERT\nMAESTRO";
        MText.GET_TICKETS                                      = "OBTENIR DES BILLETS";
        // The ticket counts are written directly into these strings as the digit 10. Any other
        // count would need new text; nothing is filled in here.
        MText.GET_TEN_TICKETS                                  = "OBTENIR 10 BILLETS";
        MText.YOU_EARNED_10_TICKETS                            = "VOUS AVEZ GAGNÉ 10 BILLETS";
        MText.AD_FREE_LICENCE                                  = "LICENCE SANS PUBLICITÉ";
        // The one-month and six-month offers put their lengths into the text as the digits 1 and
        // 6.
        MText.ONE_MONTH_AD_FREE                                = "1 MOIS SANS PUBLICITÉ";
        MText.SIX_MONTHS_AD_FREE                               = "6 MOIS SANS PUBLICITÉ";
        // The value ends at "JUSQU'A", with no trailing space and no date. Any date shown next to
        // it is not part of this string.
        MText.AD_FREE_UNTIL                                    = "PUBLICITÉ DÉSACTIVÉE JUSQU'A";
        MText.TRANSACTION_CANCELLED                            = "TRANSACTION ANNULÉE";

        // Playback labels. CHOOSE_WHERE_TO_PLAY_FROM and CHOOSE_WHERE_TO_PLAY_END share their
        // first words and differ only by "LA FIN".
        MText.PLAYBACK                                         = "LECTURE";
        MText.CHOOSE_WHERE_TO_PLAY_FROM                        = "CHOISIR D'OÙ JOUER";
        MText.CHOOSE_WHERE_TO_PLAY_END                         = "CHOISIR D'OÙ JOUER LA FIN";
        // LEARNING_HOW_TO_PLAY and STOP_LEARNING_MUSIC end in three dots, like the progress
        // messages elsewhere. The plain error and choice labels in this group do not.
        MText.LEARNING_HOW_TO_PLAY                             = "APPRENDRE A JOUER...";
        MText.STOP_LEARNING_MUSIC                              = "ARRÊTER L'ENTRAÎNEMENT...";
        MText.NOTHING_TO_PLAY                                  = "RIEN A JOUER";
        MText.ERROR_PLAYING_MUSIC                              = "ERREUR DE LECTURE DE MUSIQUE";
        MText.PLAY_PITCH_SOUND                                 = "JOUER LA NOTE";
        MText.PLAYING_PARTS                                    = "JOUER DES PARTIES";
        // LOOP and ONCE are short upper-case choice labels.
        MText.LOOP                                             = "BOUCLE";
        MText.ONCE                                             = "UNE FOIS";

        // Export texts. The messages that end in three dots, such as PREPARING_AUDIO_FILE, are
        // in-progress lines. The plain ones report a finished result or an error.
        MText.EXPORT                                           = "EXPORTER";
        MText.PAGE_0_ORIENTATION                               = "ORIENTATION\nDE LA PAGE";
        MText.PAGE                                             = "PAGE";
        MText.PREPARING_AUDIO_FILE                             = "PRÉPARATION DE L'AUDIO...";
        MText.RECORDING_MASTERPIECE                            = "ENREGISTREMENT DE LA PIÈCE MAÎTRESSE...";
        MText.WRITING_MASTERPIECE                              = "ÉCRITURE DE LA PIÈCE MAÎTRESSE...";
        MText.EXPORTING_SUCCESSFUL                             = "EXPORT COMPLÉTÉ";
        MText.ERROR_EXPORTING                                  = "ERREUR PENDANT L'EXPORT";
        // The MP3 format name stays in Latin capitals inside the French sentence.
        MText.ERROR_SAVING_MP3_FILE                            = "ERREUR PENDANT LA SAUVEGARDE DU FICHIER MP3";
        MText.INSUFFICIENT_DEVICE_MEMORY                       = "MÉMOIRE DE L'APPAREIL INSUFFISANTE";
        MText.DEVICE_NOT_SUPPORTED                             = "APPAREIL NON SUPPORTÉ";
        // The platform name stays as it is inside the French sentence about an old system version.
        MText.ANDROID_VERSION_OF_THIS_DEVICE_IS_LOW            = "LA VERSION D'ANDROID DE L'APPAREIL EST ANCIENNE";
        // The line break splits the action "OUVRIR LE DOSSIER" from "DE SAUVEGARDE", where the
        // zero sits in the field name.
        MText.OPEN_0_SAVE_FOLDER                               = "OUVRIR LE DOSSIER\nDE SAUVEGARDE";
        MText.CHOOSE_A_FILE_EXPLORER                           = "CHOISSIR UN EXPLORATEUR DE FICHIERS";
        MText.SEND_APP_LINK                                    = "ENVOYER LE LIEN DE L'APPLICATION";
        MText.SEND_MUSIC                                       = "ENVOYER LA MUSIQUE";
        // The break puts "MAESTRO MODIFIABLE" on the second line, with the adjective after the
        // name as French word order requires.
        MText.SEND_EDITABLE_0_MAESTRO_FILE                     = "ENVOYER LE FICHIER\nMAESTRO MODIFIABLE";
        MText.MUSIC_SENT_SUCCESSFULLY                          = "MUSIQUE ENVOYÉE AVEC SUCCÈS";
        MText.ERROR_SENDING_MUSIC_FILE                         = "ERREUR PENDANT L'ENVOI DE LA MUSIQUE";
        // This is one of the few sentence-case texts in this group. The app store name is kept
        // unchanged inside it.
        MText.Download_Free_From_Google_Play                   = "Téléchargement gratuit depuis Google Play";
        // XML and MIDI stay in upper case inside the import messages. ERROR_UNZIPPING_MXL is
        // worded as an XML extraction error in French.
        MText.IMPORT_XML                                       = "IMPORTER XML";
        MText.READING_XML_FILE                                 = "LECTURE DU FICHIER XML...";
        MText.ERROR_IMPORTING_XML_FILE                         = "ERREUR D'IMPORT DU FICHIER XML";
        MText.ERROR_UNZIPPING_MXL                              = "ERREUR D'EXTRACTION DU FICHIER XML";
        MText.ERROR_IMPORTING_MIDI_FILE                        = "ERREUR D'IMPORT DU FICHIER MIDI";

        // Feedback labels. FEEDBACK and RATE share the root "ÉVALU", and the feedback messages
        // below use "ÉVALUATION" as their noun.
        MText.FEEDBACK                                         = "ÉVALUATION";
        MText.RATE                                             = "ÉVALUER";
        MText.PLEASE_HELP_US_IMPROVE_MAESTRO                   = "AIDEZ-NOUS A AMÉLIORER MAESTRO";
        MText.PLEASE_LEAVE_FEEDBACK                            = "LAISSEZ-NOUS UNE ÉVALUATION";
        MText.SEND_FEEDBACK                                    = "ENVOYER UNE ÉVALUATION";
        MText.NO_TEXT_IS_ENTERED                               = "AUCUN TEXTE";
        MText.THANK_YOU_FOR_YOUR_FEEDBACK                      = "MERCI POUR VOTRE ÉVALUATION";
        // HELP and HELP_AND_TIPS are separate labels. The second joins its two words with "&"
        // instead of a French "et".
        MText.HELP                                             = "AIDE";
        MText.HELP_AND_TIPS                                    = "AIDE & CONSEILS";

        // Setting names and their choices. The staff gap choices run from "ÉTROIT" to "TRÈS
        // LARGE".
        MText.SETTINGS                                         = "PARAMÈTRES";
        MText.STAFF_GAP                                        = "ÉCART ENTRE PORTÉES";
        MText.NARROW                                           = "ÉTROIT";
        MText.WIDE                                             = "LARGE";
        MText.VERY_WIDE                                        = "TRÈS LARGE";
        // The colour setting labels follow the pattern "COULEUR" plus the item. Only
        // KEYBOARD_COLOR uses "DU".
        MText.KEYBOARD_COLOR                                   = "COULEUR DU CLAVIER";
        MText.TITLE_COLOR                                      = "COULEUR TITRE";
        MText.SUBTITLE_COLOR                                   = "COULEUR SOUS-TITRE";
        MText.AUTHOR_COLOR                                     = "COULEUR AUTEUR";
        MText.LYRIC_COLOR                                      = "COULEUR PAROLE";

        MText.LINE_COLOR                                       = "COULEUR LIGNE";
        // Colour choices in upper case. ORANGE and TRANSPARENT are spelled the same in both
        // languages, so these two values equal their field names.
        MText.BLACK                                            = "NOIR";
        MText.BLUE                                             = "BLEU";
        MText.ORANGE                                           = "ORANGE";
        MText.PURPLE                                           = "VIOLET";
        MText.PINK                                             = "ROSE";
        MText.RED                                              = "ROUGE";
        MText.TRANSPARENT                                      = "TRANSPARENT";
        // Alignment choices for lyrics, in left, centre, right order.
        MText.LYRIC_ALIGNMENT                                  = "ALIGNEMENT DES PAROLES";
        MText.LEFT                                             = "GAUCHE";
        MText.CENTER                                           = "CENTRE";
        MText.RIGHT                                            = "DROITE";
        // DRAWING_BAR_LINE and SCROLL label settings. AUTO and MANUAL are the choices that follow.
        MText.DRAWING_BAR_LINE                                 = "INSERTION DE BARRE DE MESURE";
        MText.SCROLL                                           = "DÉFILEMENT";
        MText.AUTO                                             = "AUTO";
        MText.MANUAL                                           = "MANUEL";
        MText.SUGGESTIONS                                      = "SUGGESTIONS";
        MText.EFFECT                                           = "EFFET";
        MText.BUTTON_EFFECT                                    = "BOUTTON D'EFFET";
        MText.OVERVIEW                                         = "VUE D'ENSEMBLE";
        MText.PREVIEW                                          = "APERÇU";
        // ON and OFF stay in English, like LIKES and UNMUTE elsewhere.
        MText.ON                                               = "ON";
        MText.OFF                                              = "OFF";
        // Position of dynamics relative to the staff. The French values are assigned as shown:
        // BELOW_STAFF = "DESSOUS" and ABOVE_STAFF = "DESSUS".
        MText.DYNAMICS_AT                                      = "POSITION DES NUANCES";
        MText.BELOW_STAFF                                      = "DESSOUS";
        MText.ABOVE_STAFF                                      = "DESSUS";

        // COLOR_MODE is labelled "THÈME", with DARK, NORMAL and INVERTED as its choices.
        MText.SCREEN_DIRECTION                                 = "ORIENTATION DE L'ÉCRAN";
        MText.COLOR_MODE                                       = "THÈME";
        MText.DARK                                             = "SOMBRE";
        MText.NORMAL                                           = "NORMAL";
        MText.INVERTED                                         = "INVERSÉ";

        // Bar line placement choices. FIRST_STAFF is the feminine "PREMIÈRE", which agrees with
        // the feminine noun "portée" used for staff.
        MText.BAR_LINE                                         = "BARRE DE MESURE";
        MText.ACROSS_STAFF                                     = "A TRAVERS LA PORTÉE";
        MText.EACH_STAFF                                       = "CHAQUE PORTÉE";
        MText.PLAYBACK_CURSOR                                  = "CURSEUR DE LECTURE";
        MText.FIRST_STAFF                                      = "PREMIÈRE";

        // Playback and volume options. ENABLED and DISABLED are the masculine past participles
        // "ACTIVÉ" and "DÉSACTIVÉ".
        MText.SHORT_NOTE                                       = "NOTE COURTE";
        MText.MEASURE                                          = "MESURE";
        MText.PLAY_AT_BACKGROUND                               = "JOUER EN FOND";
        MText.ENABLED                                          = "ACTIVÉ";
        MText.DISABLED                                         = "DÉSACTIVÉ";
        MText.METRONOME_VOLUME                                 = "VOLUME DU MÉTRONOME";
        MText.VOLUME                                           = "VOLUME";
        MText.SOFT                                             = "FAIBLE";
        MText.LOUD                                             = "FORT";

        // Each font setting is written as "POLICE" plus the item. It parallels the colour settings
        // above.
        MText.TITLE_FONT                                       = "POLICE TITRE";
        MText.SUBTITLE_FONT                                    = "POLICE SOUS-TITRE";
        MText.AUTHOR_FONT                                      = "POLICE AUTEUR";
        MText.LYRIC_FONT                                       = "POLICE PAROLES";

        // Position settings and their steps. The numbered steps add a space and a digit to "HAUT"
        // or "BAS": up goes to 2 and down goes to 3.
        MText.LYRIC_POSITION                                   = "POSITION DES PAROLES";
        MText.REHEARSAL_MARK_POSITION                          = "POSITION DE MARQUE DE RÉPÉTITION";
        MText.MOVE                                             = "DÉPLACER";
        MText.UP                                               = "HAUT";
        MText.UP_1                                             = "HAUT 1";
        MText.UP_2                                             = "HAUT 2";
        MText.DOWN                                             = "BAS";
        MText.DOWN_1                                           = "BAS 1";
        MText.DOWN_2                                           = "BAS 2";
        MText.DOWN_3                                           = "BAS 3";
        // MEASURE_NUMBER and its two choices, at every bar or at each line. Both choices start
        // with "A CHAQUE".
        MText.MEASURE_NUMBER                                   = "NUMÉRO DE MESURE";
        MText.AT_EVERY_BAR                                     = "A CHAQUE BARRE";
        MText.AT_EACH_LINE                                     = "A CHAQUE LIGNE";

        // Key label options. C4_ONLY and ALL_C keep the letter name C instead of the solfège "Do"
        // given above.
        MText.KEYBOARD_KEYS                                    = "TOUCHE DE CLAVIER";
        MText.KEY                                              = "TOUCHE";
        MText.C4_ONLY                                          = "C4 UNIQUEMENT";
        MText.ALL_C                                            = "TOUS LES C";
        MText.ALL_KEY                                          = "TOUT";
        MText.HIDE_ALL                                         = "TOUT MASQUER";

        // Speed choices. MODERATE gets "MODÉRÉ", the same word as the Moderato tempo mark, in
        // another case.
        MText.SPEED                                            = "VITESSE";
        MText.SLOW                                             = "LENT";
        MText.MODERATE                                         = "MODÉRÉ";
        MText.FAST                                             = "RAPIDE";
        MText.VERY_FAST                                        = "TRÈS RAPIDE";
        MText.SMOOTH                                           = "SOUPLE";

        // Size settings. SMALL through VERY_LARGE form a four-step scale, with SYSTEM, SHOW, HIDE
        // and DEFAULT as further choices.
        MText.SYMBOL_SIZE                                      = "TAILLE DE SYMBOLE";
        MText.LYRIC_AND_CHORD_SIZE                             = "TAILLE PAROLES & ACCORDS";
        MText.FINGER_NUMBER_SIZE                               = "TAILLE DES NUMÉROS DE DOIGT";
        MText.SMALL                                            = "PETIT";
        MText.MEDIUM                                           = "MOYEN";
        MText.LARGE                                            = "GRAND";
        MText.VERY_LARGE                                       = "TRÈS GRAND";
        MText.SYSTEM                                           = "SYSTÈME";
        MText.SHOW                                             = "AFFICHER";
        MText.HIDE                                             = "MASQUER";
        MText.DEFAULT                                          = "DÉFAUT";

        // Edit actions. REMOVE and Remove hold the same verb in upper case and sentence case, and
        // CANCEL repeats the text of UNDO.
        MText.DELETE                                           = "SUPPRIMER";
        MText.CANCEL                                           = "ANNULER";
        MText.REMOVE                                           = "RETIRER";
        MText.Remove                                           = "Retirer";
        MText.CLEAR                                            = "EFFACER";
        MText.NOTHING_TO_CLEAR                                 = "RIEN A EFFACER";
        MText.SELECT                                           = "SÉLECTIONNER";
        MText.COPY                                             = "COPIER";
        MText.PASTE                                            = "COLLER";
        MText.NOTHING_TO_PASTE                                 = "RIEN A COLLER";
        MText.DONE                                             = "TERMINÉ";
        MText.CONFIRM                                          = "CONFIRMER";
        MText.NO_CHANGE                                        = "AUCUN CHANGEMENT";
        // YES and NO are short upper-case answers.
        MText.YES                                              = "OUI";
        MText.NO                                               = "NON";

        // Toolbar settings. Each value starts with "BARRE D'OUTILS" or ends with it.
        MText.TOOLBAR                                          = "BARRE D'OUTILS";
        MText.TOOLBAR_SIZE                                     = "TAILLE BARRE D'OUTILS";
        MText.TOOLBAR_POSITION                                 = "POSITION BARRE D'OUTILS";
        MText.TOOLBAR_WHEN_PLAYING                             = "BARRE D'OUTILS PENDANT LA LECTURE";

        // Notation group headings. RESTS is given "REPOS", while the toolbar rest names above use
        // "Pause" and "soupir".
        MText.NOTES                                            = "NOTES";
        MText.RESTS                                            = "REPOS";
        MText.PITCH                                            = "TONALITÉ";
        MText.LENGTH                                           = "LONGUEUR";
        MText.NOTE_RELATIONSHIPS                               = "RELATION DE NOTES";
        MText.BEAM                                             = "LIGATURE";
        MText.SLUR                                             = "LIAISON";
        MText.BAR_LINES_AND_REPEATS                            = "BARRES DE MESURES ET REPRISES";
        MText.REPEAT_BAR                                       = "BARRES DE REPRISES";

        // REPEAT and Repeat hold the same word in different case, like REMOVE and Remove.
        MText.REPEAT                                           = "REPRISE";
        MText.Repeat                                           = "Reprise";

        // Accidental and articulation labels. GRACE_NOTE, APPOGGIATURA and ACCIACCATURA are three
        // separate texts. APPOGGIATURA is spelled the same way as the toolbar grace note above.
        MText.ACCIDENTALS_AND_QUARTER_TONES                    = "ALTÉRATIONS ET QUARTS DE TON";
        MText.NATURAL                                          = "BÉCARRE";
        MText.SHARP                                            = "DIÈSE";
        MText.FLAT                                             = "BÉMOL";
        MText.QUARTER_TONE                                     = "QUART DE TON";
        MText.ARTICULATIONS_AND_MORE                           = "ARTICULATIONS ET AUTRES";
        MText.MORDENT                                          = "MORDANT";
        MText.UPPER                                            = "SUPÉRIEUR";
        MText.LOWER                                            = "INFÉRIEUR";
        MText.GRACE_NOTE                                       = "PETITES NOTES";
        MText.APPOGGIATURA                                     = "APPOGIATURE";
        MText.ACCIACCATURA                                     = "ACCIACCATURA";
        MText.BEFORE_NOTE                                      = "AVANT LA NOTE";
        MText.AFTER_NOTE                                       = "APRÈS LA NOTE";
        MText.ADD_ANOTHER                                      = "AJOUTER UN AUTRE";
        MText.ADD_ANOTHER_NOTE                                 = "AJOUTER UNE AUTRE NOTE";

        // Unlike most fields whose names contain a zero, this value has no "\n". It is the single
        // word "CHIFFRAGE".
        MText.TIME_0_SIGNATURE                                 = "CHIFFRAGE";
        // The top and bottom parts of the time signature reuse the plain words "HAUT" and "BAS".
        // UP and DOWN above hold the same text.
        MText.TIME_SIGNATURE_TOP                               = "HAUT";
        MText.TIME_SIGNATURE_BOTTOM                            = "BAS";

        // Dynamics headings. CRESCENDO and DECRESCENDO keep the Italian words unchanged, and
        // UNMUTE is kept in English.
        MText.DYNAMICS                                         = "DYNAMIQUES";
        MText.CRESCENDO                                        = "CRESCENDO";
        MText.DECRESCENDO                                      = "DECRESCENDO";
        MText.MUTE                                             = "MUET";
        MText.UNMUTE                                           = "UNMUTE";

        // Lyric, chord and fingering labels. FINGER, FINGERING and FINGER_NUMBER all build on the
        // root "DOIGT".
        MText.LYRICS                                           = "PAROLES";
        MText.CHORD                                            = "ACCORDS";
        MText.FINGER                                           = "DOIGT";
        MText.FINGERING                                        = "DOIGTÉ";
        MText.FINGER_NUMBER                                    = "NUMÉRO DE DOIGT";
        MText.OCTAVE                                           = "OCTAVE";
        MText.TRANSPOSE                                        = "TRANSPOSER";
        MText.Transpose_Pitch                                  = "Transposer le son";

        // Pedal and rehearsal mark labels. SUSTAIN_PEDAL keeps "SUSTAIN" inside the French phrase.
        MText.PEDAL                                            = "PÉDALE";
        MText.SUSTAIN_PEDAL                                    = "PÉDALE DE SUSTAIN";
        MText.SOFT_PEDAL                                       = "PÉDALE DOUCE";
        MText.REHEARSAL_MARK                                   = "MARQUE DE RÉPÉTITION";

        // LAYER and MERGE are single-word actions.
        MText.LAYER                                            = "COUCHE";
        MText.MERGE                                            = "FUSIONNER";

        // The endings label keeps the "1. 2." numbering at its start. ENDINGS holds only the word
        // without the numbers.
        MText.FIRST_SECOND_ENDINGS                             = "1. 2. FINAUX";
        MText.ENDINGS                                          = "FINAUX";
        MText.SEGNO                                            = "SEGNO";
        MText.CODA                                             = "CODA";

        // The warnings from here on are split into two or three fragments that read as one message
        // in order. The fragments here give "REQUIERT UNE BARRE DE MESURE".
        MText.NEED_BAR_LINE_1                                  = "REQUIERT";
        MText.NEED_BAR_LINE_2                                  = "UNE BARRE";
        MText.NEED_BAR_LINE_3                                  = "DE MESURE";

        // Read in order from 1 to 3, these fragments give "MESURE DE LA TAILLE".
        MText.MEASURE_SIZE_OVER_1                              = "MESURE";
        MText.MEASURE_SIZE_OVER_2                              = "DE LA";
        MText.MEASURE_SIZE_OVER_3                              = "TAILLE";

        // A two-part warning whose fragments read "BESOIN D'UN REPOS" in order.
        MText.NEED_REST_1                                      = "BESOIN";
        MText.NEED_REST_2                                      = "D'UN REPOS";

        // The three fragments read "BESOIN D'UNE SECONDE CODA" in order.
        MText.CODA_NEEDS_A_PAIR_1                              = "BESOIN";
        MText.CODA_NEEDS_A_PAIR_2                              = "D'UNE";
        MText.CODA_NEEDS_A_PAIR_3                              = "SECONDE CODA";

        // The three fragments read "MULTIREPOS HORS SYNCRO". The first fragment joins the prefix
        // and the noun into one word.
        MText.MULTIREST_OUT_OF_SYNC_1                          = "MULTIREPOS";
        MText.MULTIREST_OUT_OF_SYNC_2                          = "HORS";
        MText.MULTIREST_OUT_OF_SYNC_3                          = "SYNCRO";

        // The three fragments read "UTILISER UNE LIAISON A LA PLACE".
        MText.USE_TIE_INSTEAD_1                                = "UTILISER";
        MText.USE_TIE_INSTEAD_2                                = "UNE LIAISON";
        MText.USE_TIE_INSTEAD_3                                = "A LA PLACE";

        // The two fragments each carry half of the zoom hint and read as one sentence in order.
        MText.TRY_ZOOM_OUT_TO_FIT_MORE_MEASURE_1               = "ZOOMER POUR VOIR";
        MText.TRY_ZOOM_OUT_TO_FIT_MORE_MEASURE_2               = "PLUS DE MESURES";

        // Sound source labels. SOUNDFONT keeps the format name in upper case, and DEVICE_MIDI puts
        // "APPAREIL" in front of MIDI.
        MText.SOUND_SOURCE                                     = "SOURCE SON";
        MText.CHOOSE_SOUND_SOURCE                              = "CHOISIR UNE SOURCE SON";
        MText.SOUND_SOURCE_CAN_BE_CHANGED_FROM_SETTINGS_LATER_ON = "LA SOURCE SON PEUT ÊTRE CHANGÉE PLUS TARD DANS LES PARAMÈTRES";
        MText.SOUNDFONT                                        = "SOUNDFONT";
        MText.DEVICE_MIDI                                      = "APPAREIL MIDI";

        // These are the line-broken forms of SOUNDFONT and DEVICE_MIDI. The "\n" sits where the
        // zero is in each field name.
        MText.SOUND_0_FONT                                     = "SOUND\nFONT";
        MText.DEVICE_0_MIDI                                    = "APPAREIL\nMIDI";

        // Soundfont error and requirement messages. The last two break after "REQUIS", so the
        // second line says what cannot be played.
        MText.ERROR_LOADING_SOUNDFONT                          = "ERREUR DE CHARGEMENT SOUNDFONT";
        MText.NEED_A_SOUNDFONT                                 = "REQUIERT UNE SOUNDFONT";
        MText.SET_SOUNDFONT_AS_THE_MAIN_SOUND_SOURCE_FROM_THE_SETTINGS = "DÉFINIR SOUNDFONT COMME SOURCE SON PRINCIPAL DANS LES RÉGLAGES";
        MText.SOUNDFONT_IS_NEEDED_0_TO_PLAY_THIS_MUSIC         = "SOUNDFONT EST REQUIS\nPOUR JOUER CE MORCEAU";
        MText.SOUNDFONT_IS_NEEDED_0_TO_PLAY_THIS_INSTRUMENT    = "SOUNDFONT EST REQUIS\nPOUR JOUER CET INSTRUMENT";

        // Image and background labels. BACKGROUND is written out as "IMAGE DE FOND", not as a
        // single word.
        MText.IMAGE                                            = "IMAGE";
        MText.SEARCH                                           = "RECHERCHER";
        MText.BACKGROUND                                       = "IMAGE DE FOND";
        MText.NOT_ENOUGH_MEMORY_TO_DRAW_BACKGROUND_IMAGE       = "PAS ASSEZ DE MÉMOIRE POUR CHARGER L'IMAGE DE FOND";

        // General labels. NUMBER is given "NOMBRE".
        MText.NUMBER                                           = "NOMBRE";
        MText.LINE                                             = "LIGNE";
        MText.SEE_MORE                                         = "VOIR PLUS";

        // Media category labels. AUDIO is spelled the same in both languages, so its value equals
        // the field name.
        MText.SOUND                                            = "SON";
        MText.AUDIO                                            = "AUDIO";
        MText.VIDEO                                            = "VIDÉO";
        MText.GENERAL                                          = "GÉNÉRAL";

        // Spacing labels. The value of recommended is all lower case, which matches its lower-case
        // field name.
        MText.SYMBOL                                           = "SYMBOLE";
        MText.TEXT                                             = "TEXTE";
        MText.SPACING                                          = "ESPACEMENT";
        MText.MINIMUM                                          = "MINIMUM";
        MText.recommended                                      = "recommandé";

        // The two "\n" in a row leave an empty line between "OUPS !" and the rest of the message.
        // The exclamation mark has a space before it, following French typography.
        MText.OOPS_0_0_SOMETHING_WENT_WRONG                    = "OUPS !\n\nUNE ERREUR EST SURVENUE";
        // Retry, restart and thanks messages, all in upper case.
        MText.PLEASE_TRY_AGAIN                                 = "VEUILLEZ RÉESSAYER";
        MText.PLEASE_TRY_AGAIN_LATER                           = "VEUILLEZ RÉESSAYER PLUS TARD";
        MText.PLEASE_RESTART_MAESTRO                           = "VEUILLEZ REDÉMARRER MAESTRO";
        MText.THANK_YOU                                        = "MERCI";
        MText.THE_NEXT_ERROR_WILL_BE_SENT_TO_THE_DEVELOPER     = "LA PROCHAINE ERREUR SERA ENVOYÉE SERA ENVOYÉE AU DÉVELOPPEUR";
        MText.EXIT_MAESTRO                                     = "QUITTER MAETRO ?";

        // Login and account texts. GUEST_LOGIN and GUEST_0_LOGIN hold the same words, and the
        // second one breaks the line before "EN TANT QU'INVITÉ".
        MText.LOGIN                                            = "CONNEXION";
        MText.LOGIN_REQUIRED                                   = "CONNEXION REQUISE";
        MText.GUEST_LOGIN                                      = "CONNEXION EN TANT QU'INVITÉ";
        MText.GUEST_0_LOGIN                                    = "CONNEXION\nEN TANT QU'INVITÉ";
        MText.CONTINUE_0_AS_GUEST                              = "CONTINUER\nEN TANT QU'INVITÉ";
        MText.LOG_OUT                                          = "DÉCONNEXION";
        MText.LOGGED_OUT_FROM_THE_CONCERT_HALL                 = "DÉCONNECTÉ DE LA SALLE DE CONCERT";
        MText.SIGN_UP                                          = "S'INSCRIRE";
        // Account validation messages for the email address, password length and match, and
        // nickname. Each is a complete upper-case sentence.
        MText.PLEASE_ENTER_A_VALID_EMAIL_ADDRESS               = "VEUILLEZ ENTRER UNE ADRESSE EMAIL VALIDE";
        MText.PASSWORD_IS_TOO_SHORT                            = "LE MOT DE PASSE EST TROP COURT";
        MText.PASSWORD_DOES_NOT_MATCH                          = "LE MOT DE PASSE NE CORRESPOND PAS";
        MText.NICKNAME_IS_NOT_VALID                            = "PSEUDO INVALIDE";
        MText.PLEASE_TRY_ANOTHER_NAME                          = "VEUILLEZ ESSAYER UN AUTRE NOM";
        MText.USER_EXISTS_WITH_THE_SAME_EMAIL_ADDRESS          = "CET EMAIL EST DÉJÀ UTILISÉ";
        MText.USER_DOES_NOT_EXIST                              = "CET UTILISATEUR N'EXISTE PAS";
        MText.THIS_NICKNAME_IS_ALREADY_TAKEN                   = "CE PSEUDO EST DÉJÀ UTILISÉ";
        MText.INCORRECT_PASSWORD                               = "MOT DE PASSE INCORRECT";
        MText.I_WILL_TRY_AGAIN                                 = "JE VAIS RÉESSAYER";
        // PASSWORD_RESET is a noun phrase, while RESET_PASSWORD is the verb form. The two are
        // separate texts.
        MText.PASSWORD_RESET                                   = "RÉINITIALISATION DE MOT DE PASSE";
        MText.RESET_PASSWORD                                   = "RÉINITIALISER LE MOT DE PASSE";
        MText.PLEASE_CHECK_YOUR_EMAIL                          = "VEUILLEZ CONSULTER VOTRE BOÎTE MAIL";
        // Email_Temporary_Password is a sentence-case label, unlike the upper-case messages around
        // it.
        MText.Email_Temporary_Password                         = "Mot de passe temporaire";

        // CONCERT_HALL holds the whole phrase. CONCERT_HALL_1 and CONCERT_HALL_2 split it into
        // "SALLE DE" and "CONCERT".
        MText.CONCERT_HALL                                     = "SALLE DE CONCERT";
        MText.CONCERT                                          = "CONCERT";
        MText.CONCERT_HALL_1                                   = "SALLE DE";
        MText.CONCERT_HALL_2                                   = "CONCERT";
        MText.GOOD_DAY_MAESTRO                                 = "SALUT MAESTRO !";
        // The bonus amount, +10 tickets, is written into the text, as in the other ticket strings.
        MText.You_Earned_Daily_Login_Bonus                     = "Vous avez reçu un bonus de connexion journalière, +10 billets";

        // Venue labels. CARNEGIE_HALL translates only the word for hall and keeps the proper name.
        MText.MUSIC_CLUB                                       = "CLUB DE MUSIQUE";
        MText.LOCAL_THEATRE                                    = "THÉÂTRE LOCAL";
        MText.OPERA_HOUSE                                      = "OPÉRA";
        MText.CARNEGIE_HALL                                    = "SALLE CARNEGIE";
        MText.MY_CONCERT                                       = "MON CONCERT";
        // Tickets and TICKETS hold the same plural word in two cases. CONCERT_TICKETS has a split
        // form below that reads "BILLETS DE CONCERT".
        MText.Tickets                                          = "Billets";
        MText.TICKETS                                          = "BILLETS";
        MText.CONCERT_TICKETS                                  = "BILLETS DE CONCERT";
        MText.CONCERT_TICKETS_1                                = "BILLETS";
        MText.CONCERT_TICKETS_2                                = "DE CONCERT";
        // The fixed ticket amounts are written as digits. ONE_TICKET uses the singular "BILLET",
        // while the others use "BILLETS".
        MText.ONE_TICKET                                       = "1 BILLET";
        MText.TWO_TICKETS                                      = "2 BILLETS";
        MText.THREE_TICKETS                                    = "3 BILLETS";
        MText.FIVE_TICKETS                                     = "5 BILLETS";
        MText.TEN_TICKETS                                      = "10 BILLETS";
        MText.NOT_ENOUGH_TICKET                                = "PAS ASSEZ DE BILLET";

        // The like labels keep the English "LIKE" in most forms. LOVE_IT gets "J'ADORE" instead.
        MText.LIKES                                            = "LIKES";
        MText.LIKE_PLUS_1                                      = "LIKE +1";
        MText.LIKE_IT                                          = "LIKE";
        MText.EXTRA_LIKE                                       = "EXTRA LIKE";
        MText.LOVE_IT                                          = "J'ADORE";
        // I_LIKE_THIS_CONCERT_VERY_MUCH and BEST_CONCERT_EVER are full sentences ending in "!",
        // each with a space before it.
        MText.I_LIKE_THIS_CONCERT_VERY_MUCH                    = "J'AIME BEAUCOUP CE CONCERT !";
        MText.BEST                                             = "MEILLEUR";
        MText.BEST_CONCERT_EVER                                = "MEILLEUR CONCERT DE TOUS LES TEMPS !";

        // RECOMMEND and RECOMMEND_CONCERT_1 hold the same verb. The second pairs with
        // RECOMMEND_CONCERT_2 to read "RECOMMANDER LE CONCERT".
        MText.RECOMMEND                                        = "RECOMMANDER";
        MText.RECOMMEND_CONCERT_1                              = "RECOMMANDER";
        MText.RECOMMEND_CONCERT_2                              = "LE CONCERT";
        MText.CONCERT_RECOMMENDED                              = "CONCERT RECOMMANDÉ";
        // The same sentence is stored in upper case and in sentence case under the two I_RECOMMEND
        // fields.
        MText.I_RECOMMEND_THIS_CONCERT                         = "JE RECOMMANDE CE CONCERT !";
        MText.I_recommend_this_concert                         = "Je recommande ce concert !";
        MText.Recommended_concert_will_be_brought_up_to_the_top = "Le concert recommandé sera affiché en premier";
        MText.DOWN_VOTE                                        = "JE N'AIME PAS";
        // I_DONT_RECOMMEND_THIS_CONCERT names the top venue inside the sentence, in English
        // capitals, instead of using CARNEGIE_HALL's French value.
        MText.I_DONT_RECOMMEND_THIS_CONCERT                    = "Je ne recommande pas ce concert au CARNEGIE HALL";
        // RE_HOST and CONCERT_RE_HOSTED share the verb "RÉHERBERGER" in two forms.
        MText.RE_HOST                                          = "RÉHERBERGER";
        MText.CONCERT_RE_HOSTED                                = "CONCERT RÉHERBERGÉ";

        // Server and loading errors, all in upper case.
        MText.ERROR_LOADING_CONCERT                            = "IMPOSSIBLE DE CHARGER LE CONCERT";
        MText.CANNOT_CONNECT_TO_THE_SERVER                     = "IMPOSSIBLE DE SE CONNECTER AU SERVEUR";

        MText.PROBLEM_COMMUNICATING_WITH_THE_SERVER            = "PROBLÈME DE COMMUNICATION AVEC LE SERVEUR";
        // Concert hall progress lines, each ending in three dots.
        MText.ENTERING_THE_CONCERT_HALL                        = "ENTRÉE DANS LA SALLE DE CONCERT...";
        MText.BE_THE_MOST_FAMOUS_MAESTRO                       = "SOYEZ LE PLUS CÉLÈBRE MAESTRO...";
        MText.CHECKING_WHATS_ON                                = "VÉRIFICATION DE LA LISTE DES SPECTACLES...";
        MText.PURCHASING_CONCERT_TICKET                        = "ACHAT DE BILLET EN COURS...";
        MText.ENTERING_CONCERT                                 = "ENTRÉE DANS LE CONCERT...";
        MText.HOSTING_MY_CONCERT                               = "HÉBERGEMENT DE  MON CONCERT...";
        MText.RE_HOSTING_THE_CONCERT                           = "RÉHERBERGEMENT DU CONCERT...";
        MText.RECOMMENDING_THE_CONCERT                         = "RECOMMANDATION DU CONCERT...";
        MText.CLOSING_THE_CONCERT                              = "FERMETURE DU CONCERT...";
        MText.CHANGING_MAESTRO_NAME                            = "CHANGEMENT DU NOM DE MAESTRO...";
        // ENTER_CONCERT and ENTER_0_CONCERT hold the same words. The second breaks before "AU
        // CONCERT".
        MText.ENTER_CONCERT                                    = "ENTRER AU CONCERT";
        MText.ENTER_0_CONCERT                                  = "ENTRER\nAU CONCERT";
        MText.LISTEN_ONLY                                      = "ÉCOUTER UNIQUEMENT";
        // Purchase labels. Each "ACHETÉ" form agrees with its noun: "ACHETÉES" is used where a
        // ticket and a sheet are bought together.
        MText.ENTRY_TICKET                                     = "BILLET D'ENTRÉE";
        MText.ENTRY_TICKET_PURCHASED                           = "BILLET D'ENTRÉE ACHETÉ";
        MText.BUY_SHEET                                        = "ACHETER PARTITION";
        MText.SHEET_PURCHASED                                  = "PARTITION ACHETÉE";
        MText.ENTRY_AND_SHEET                                  = "ENTRÉE ET PARTITION";
        MText.ENTRY_TICKET_AND_SHEET_PURCHASED                 = "BILLET D'ENTRÉE ET PARTITION ACHETÉES";
        MText.PLEASE_PURCHASE_THE_SHEET                        = "VEUILLEZ ACHETER LA PARTITION";
        // Two fragments that read "ACHETER LA PARTITION" in order.
        MText.PURCHASE_SHEET_1                                 = "ACHETER LA";
        MText.PURCHASE_SHEET_2                                 = "PARTITION";
        MText.TICKET_SOLD                                      = "BILLET VENDU";
        MText.SHEET_SOLD                                       = "PARTITION VENDUE";
        // Concert hosting texts. The congratulation line breaks after "FÉLICITATIONS !", putting
        // the live notice on its own line.
        MText.HOST_A_CONCERT                                   = "ACCUEILLIR UN CONCERT";
        MText.CONGRATULATIONS_0_YOUR_CONCERT_IS_NOW_LIVE       = "FÉLICITATIONS !\nVOTRE CONCERT EST MAINTENANT DIFFUSÉ EN DIRECT";
        MText.THIS_MUSIC_IS_TOO_SHORT_TO_HOST_A_CONCERT        = "CE MORCEAU EST TROP COURT POUR E¨TRE HÉBERGÉ DANS UN CONCERT";
        MText.CONCERT_REMOVED                                  = "CONCERT ANNULÉ";
        // This is a sentence-case warning with no trailing punctuation, unlike the upper-case
        // messages around it.
        MText.This_will_delete_the_music_from_the_concert_hall_permanently = "Cette action entraînera la suppression de ce morceau de la salle de concert de manière permanente";
        // Fame labels. The_Most_Famous_Maestro is given an upper-case value even though its field
        // name is mixed case.
        MText.HALL_OF_FAME                                     = "HALL DES CÉLÉBRITÉS";
        MText.TOP_MAESTRO                                      = "TOP MAESTRO";
        MText.The_Most_Famous_Maestro                          = "LES MAESTRO LES PLUS POPULAIRES";
        MText.FAME                                             = "POPULARITÉ";
        MText.MY_FAME                                          = "MA POPULARITÉ";
        // Update prompts. UPDATE_NOW and UPDATE_LATER share "METTRE À JOUR", and LATER holds just
        // "PLUS TARD".
        MText.UPDATE_AVAILABLE                                 = "MISE À JOUR DISPONIBLE";
        MText.PLEASE_CHECK_IF_YOU_HAVE_THE_LATEST_VERSION_OF_MAESTRO = "VEUILLEZ VÉRIFIEZ SI VOUS AVEZ LA DERNIÈRE VERSION DE MAESTRO";
        MText.PLEASE_UPDATE_MAESTRO                            = "VEUILLEZ METTRE À JOUR MAESTRO";
        MText.UPDATE_NOW                                       = "METTRE À JOUR MAINTENANT";
        MText.UPDATE_LATER                                     = "METTRE À JOUR PLUS TARD";
        MText.LATER                                            = "PLUS TARD";

        // The value starts with "DU", so it reads as the end of a phrase, not a stand-alone label.
        MText.INSTRUMENT_SOUND_PRECHECK                        = "DU SON DES INSTRUMENTS";
        // Recording texts. NOW_RECORDING ends in three dots, like the other in-progress lines. The
        // instruction below spells out the count of 2 presses as a digit.
        MText.NOW_RECORDING                                    = "EN COURS D'ENREGISTREMENT...";
        MText.PRESS_THE_BACK_BUTTON_TWICE_TO_END_RECORDING     = "APPUYEZ 2 FOIS SUR LE BOUTON DE RETOUR EN ARRIÈRE POUR ARRÊTER L'ENREGISTREMENT";
        MText.RECORDING_CANCELLED                              = "ENREGISTREMENT ANNULÉ";
        MText.RECORDING_ENDED                                  = "ENREGISTREMENT TERMINÉ";
        MText.RECORD                                           = "ENREGISTREMENT";
        // The recording choices are image only or image with sound.
        MText.SCREEN_ONLY                                      = "SEULEMENT L'IMAGE";
        MText.WITH_AUDIO                                       = "AVEC LE SON";

        // Favourite and follow labels. FOLLOW_COMPOSER and UNFOLLOW_COMPOSER differ only by the
        // "NE PLUS" in front.
        MText.FAVOURITE                                        = "FAVORIS";
        MText.ADD_TO_MY_FAVORITE_LIST                          = "AJOUTER À MA LISTE DE FAVORIS";
        MText.REMOVE_FROM_THE_FAVORITE_LIST                    = "RETIRER DE MA LISTE DE FAVORIS";
        MText.FOLLOW_COMPOSER                                  = "SUIVRE LE COMPOSITEUR";
        MText.UNFOLLOW_COMPOSER                                = "NE PLUS SUIVRE LE COMPOSITEUR";
        MText.FOLLOWING_COMPOSERS                              = "COMPOSITEURS SUIVIS";

        // The send error is paired with a hint that names two services. Both are upper-case
        // sentences.
        MText.SELECTED_APPLICATION_DO_NOT_SUPPORT_SENDING_THIS_FILE = "L'APPLICATION SÉLECTIONNÉE NE SUPPORTE PAS L'ENVOI DU FICHIER";
        MText.TRY_GMAIL_OR_GOOGLE_DRIVE                        = "ESSAYER GMAIL OU GOOGLE DRIVE";

        // A single in-progress line ending in three dots.
        MText.PREPARING_PREVIEW                                = "PRÉPARATION DE LA PRÉVISUALISATION...";

        // The editor's choice dialogue is a label, two statements, a question and two answers, all
        // in sentence case. The service name is kept unchanged in the statement and in the answer
        // that uses it.
        MText.Editors_Choice                                   = "Choix de l'éditeur";
        MText.This_music_is_such_a_masterpiece                 = "Ce morceau est un chef-d'oeuvre !";
        MText.We_would_like_to_upload_it_on_our_YouTube_channel = "Nous souhaitons le publier sur notre compte YouTube";
        MText.What_do_you_think                                = "Qu'en pensez-vous ?";
        MText.I_dont_want_it_to_be_uploaded                    = "Je ne veux pas le publier";
        MText.Upload_it_on_YouTube                             = "Publier sur YouTube";

        // The ticket count, 30, is written directly into the text, as it is in GET_TEN_TICKETS
        // with 10.
        MText.GET_THIRTY_TICKETS                               = "OBTENEZ 30 BILLETS";
    }
}
