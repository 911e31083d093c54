/*
 * Fills the shared MText text table with Russian interface strings. One call to setRussian assigns
 * a literal to each listed static field of MText and overwrites whatever text those fields held
 * before. The class keeps no state of its own, so every effect lands in MText. Code that reads
 * those fields afterwards shows Russian until other code assigns them again. Each value is a fixed
 * literal: nothing is formatted, joined or looked up at run time, and calling the method twice
 * just writes the same values again.
 */
package com.talmebex.maestro.text;

import com.talmebex.maestro.resource.MText;

/**
 * Has no fields and only an instance method, so a caller must create an object before calling
 * setRussian. The object carries nothing from one call to the next, and a fresh instance behaves
 * the same as a reused one.
 */
public class TextRussian
{
    /**
     * Writes MText field by field in source order and returns nothing. It does no checks and has
     * no branches, so it cannot fail partway on bad input. Run it to completion before any screen
     * reads MText, or that screen can show some labels already in Russian and others still holding
     * their earlier values.
     */
    public void setRussian()
    {
        // The product name stays in Latin script in this one field. Sentences further down spell
        // the name in Cyrillic inside their own literals, such as PLEASE_RESTART_MAESTRO and
        // EXIT_MAESTRO. Changing this field does not change those sentences.
        MText.MAESTRO = "MAESTRO";
        MText.CONTRIBUTE_TRANSLATION = "ПРЕДЛОЖИТЬ ПЕРЕВОД";
        MText.CONTRIBUTE = "ОТПРАВИТЬ";
        MText.TRANSLATE = "ПЕРЕВЕСТИ";
        MText.NOTHING_TO_SEND = "НЕЧЕГО ОТПРАВЛЯТЬ";
        // Text for work still in progress ends with three dots here, and the same holds for the
        // other progress messages such as PREPARING_AUDIO_FILE and the concert-hall loading lines.
        // Keep the dots when editing so all waiting texts look the same.
        MText.READING_WHAT_TO_TRANSLATE = "ПОИСК ТЕКСТОВ ДЛЯ ПЕРЕВОДА...";
        MText.WRITING_ON_DICTIONARY = "ДОБАВЛЕНИЕ В СЛОВАРЬ...";
        MText.NOTHING_TO_TRANSLATE = "НИЧЕГО НЕТ ДЛЯ ПЕРЕВОДА";
        // Each language below is named in Russian, not in its own script. For example, JAPANESE
        // holds the Russian word for Japanese. A picker that reads these fields lists every
        // language in Russian while this table is active.
        MText.LANGUAGE = "ЯЗЫК";
        MText.ENGLISH = "АНГЛИЙСКИЙ";
        MText.SPANISH = "ИСПАНСКИЙ";
        MText.PORTUGUESE = "ПОРТУГАЛЬСКИЙ";
        MText.KOREAN = "КОРЕЙСКИЙ";
        MText.JAPANESE = "ЯПОНСКИЙ";
        MText.GERMAN = "НЕМЕЦКИЙ";
        MText.ITALIAN = "ИТАЛЬЯНСКИЙ";
        MText.RUSSIAN = "РУССКИЙ";
        MText.THAI = "ТАИЛАНДСКИЙ";
        MText.FRENCH = "ФРАНЦУЗКИЙ";
        MText.VIETNAMESE = "ВЬЕТНАМСКИЙ";
        MText.TURKISH = "ТУРЕЦКИЙ";
        MText.CZECH = "ЧЕШСКИЙ";
        MText.POLISH = "ПОЛЬСКИЙ";
        MText.HUNGARIAN = "ВЕНГЕРСКИЙ";
        MText.ARABIC = "АРАБСКИЙ";
        MText.ROMANIAN = "РУМЫНСКИЙ";
        MText.DUTCH = "НИДЕРЛАНДСКИЙ";
        // INSTRUMENT_NAME and CHANGE_INSTRUMENT are whole labels. The numbered pair right after
        // splits one label in two.
        MText.INSTRUMENT = "ИНСТРУМЕНТ";
        MText.INSTRUMENT_NAME = "НАЗВАНИЕ ИНСТРУМЕНТА";
        MText.CHANGE_INSTRUMENT = "СМЕНИТЬ ИНСТРУМЕНТ";
        // Split labels keep the first word in the _1 field and the rest in _2. Here "СМЕНА" plus
        // "ИНСТРУМЕНТА" make up the same phrase that CHANGE_INSTRUMENT gives as a verb form. Both
        // pieces must change together, or the two halves no longer read as one label.
        MText.INSTRUMENT_CHANGE_1 = "СМЕНА";
        MText.INSTRUMENT_CHANGE_2 = "ИНСТРУМЕНТА";
        // An upper-case category heading, followed by its instruments in sentence case. The same
        // heading-then-members layout repeats for STRINGS, GUITAR, BASS, BRASS, REED_AND_PIPE,
        // VOICE, ETHNIC, PERCUSSIVE, SYNTH and EFFECTS. Keep a new instrument next to its heading
        // so the grouping stays readable.
        MText.KEYBOARD = "КЛАВИШНЫЕ";
        // The piano variants are told apart by a trailing digit rather than by descriptive words.
        // Acoustic_Grand_Piano becomes "... 1" and Bright_Acoustic_Piano becomes "... 2" on the
        // same base text. The electric pianos at the lines below follow the same 1/2 scheme.
        MText.Acoustic_Grand_Piano = "Концертный рояль 1";
        MText.Bright_Acoustic_Piano = "Концертный рояль 2";
        MText.Electric_Grand_Piano = "Электророяль";
        MText.Honky_Tonk_Piano = "Ресторанное рояль";
        MText.Electric_Piano_1 = "Электрическое рояль 1";
        MText.Electric_Piano_2 = "Электрическое рояль 2";
        MText.Harpsichord = "Клавикорд";
        MText.Clavinet = "Клавинет";
        MText.Drawbar_Organ = "Меховой орган";
        MText.Percussive_Organ = "Хаммонда орган";
        MText.Rock_Organ = "Рок орган";
        MText.Pipe_Organ = "Духовой орган";
        MText.Reed_Organ = "Медный орган";
        MText.Accordion = "Аккордеон";
        MText.Tango_Accordion = "Аккордеон для танго";
        MText.Celesta = "Челеста";
        MText.STRINGS = "СТРУННЫЕ";
        MText.Violin = "Скрипка";
        MText.Viola = "Альт";
        MText.Cello = "Челло";
        MText.Contrabass = "Контрабас";
        // The speed words in these two field names are not carried into the Russian.
        // String_Ensemble_Fast maps to "... 1" and String_Ensemble_Slow to "... 2", so a user sees
        // the two apart only by that digit.
        MText.String_Ensemble_Fast = "Струнный ансамбль 1";
        MText.String_Ensemble_Slow = "Струнный ансамбль 2";
        MText.Synth_Strings_1 = "Синтез струнные 1";
        MText.Synth_Strings_2 = "Синтез струнные 2";
        MText.Orchestral_Harp = "Оркестровая арфа";
        MText.Tremolo_Strings = "Тремоло струнных";
        MText.Pizzicato_Strings = "Пиццикато струнных";
        MText.GUITAR = "ГИТАРА";
        MText.Nylon_String_Guitar = "Нейлоновыми гитара";
        MText.Steel_String_Guitar = "Стальная гитара";
        MText.Jazz_Guitar = "Джаз гитара";
        MText.Clean_Guitar = "Чистая гитара";
        MText.Muted_Guitar = "Приглушкой гитара";
        MText.Overdriven_Guitar = "Овердрайвом гитара";
        MText.Distortion_Guitar = "Дисторшн гитара";
        MText.Guitar_Harmonics = "Флажолет";
        MText.Ukulele = "Укулеле";
        // The heading and every bass entry below share the word "БАСС". A wording change to the
        // heading does not carry into the entries, because each is its own literal.
        MText.BASS = "БАСС";
        MText.Acoustic_Bass = "Акустический басс";
        MText.Fingered_Bass = "Пальцами басс";
        MText.Picked_Bass = "Медиатором басс";
        MText.Fretless_Bass = "Безладовый басс";
        MText.Slap_Bass_1 = "Слэп басс 1";
        MText.Slap_Bass_2 = "Слэп басс 2";
        MText.Synth_Bass_1 = "Синтез басс 1";
        MText.Synth_Bass_2 = "Синтез басс 2";
        // BRASS and REED_AND_PIPE both use the Russian word for wind instruments. Only the brass
        // heading adds a qualifier, which is what keeps the two category headings from reading the
        // same.
        MText.BRASS = "МЕДНЫЕ ДУХОВЫЕ";
        MText.Trumpet = "Труба";
        MText.Muted_Trumpet = "Приглушенная труба";
        MText.Trombone = "Тромбон";
        MText.Tuba = "Туба";
        MText.French_Horn = "Валторна";
        MText.Brass_Section = "Группа духовых";
        MText.Synth_Brass_1 = "Синтез труба 1";
        MText.Synth_Brass_2 = "Синтез труба 2";
        MText.REED_AND_PIPE = "ДУХОВЫЕ";
        MText.Soprano_Sax = "Сопрано саксофон";
        MText.Alto_Sax = "Альт саксофон";
        MText.Tenor_Sax = "Тенор саксофон";
        MText.Baritone_Sax = "Баритон саксофон";
        MText.Oboe = "Гобой";
        MText.English_Horn = "Английский рожок";
        MText.Bassoon = "Фагот";
        MText.Clarinet = "Кларнет";
        MText.Piccolo = "Флейта пикколо";
        MText.Flute = "Флейта";
        MText.Pan_Flute = "Пан флейта";
        MText.Recorder = "Блокфлейта";
        MText.Blown_Bottle = "Бутылкофон";
        MText.Shakuhachi = "Шакугачи";
        MText.Ocarina = "Окарина";
        MText.Harmonica = "Губная гармошка";
        MText.VOICE = "ГОЛОС";
        MText.Concert_Choir = "Концертный хор";
        MText.Voice_Oohs = "Вокализ";
        MText.Solo_Choir = "Хор";
        MText.Synth_Choir = "Синтез хор";
        MText.ETHNIC = "ЭТНИЧЕСКИЕ";
        MText.Sitar = "Ситар";
        MText.Banjo = "Банджо";
        MText.Shamisen = "Сямисен";
        MText.Koto = "Кото";
        MText.Kalimba = "Калимба";
        MText.Bag_Pipe = "Волынка";
        MText.Fiddle = "фиддль";
        MText.Shannai = "Шаннай";
        MText.Didgeridoo = "Диджериду";
        MText.Gong = "Гонг";
        // PERCUSSIVE holds exactly the same text as PERCUSSION further down. Code that tells
        // categories apart must compare fields, not displayed strings.
        MText.PERCUSSIVE = "ПЕРКУССИЯ";
        MText.Timpani = "Литавры";
        MText.Glockenspiel = "Металлофон";
        MText.Music_Box = "Музыкальная шкатулка";
        MText.Vibraphone = "Вибрафон";
        MText.Marimba = "Маримба";
        MText.Xylophone = "Ксилофон";
        MText.Tubular_Bells = "Трубчатые колокола";
        MText.Dulcimer = "Цимбалы";
        MText.Tinkle_Bell = "Колокольчик";
        MText.Agogo = "Агого";
        MText.Steel_Drums = "Металл барабаны";
        MText.Wood_Block = "Деревянный Брусок";
        MText.Taiko_Drum = "Барабан тайко";
        MText.Melodic_Tom = "Настроенный том";
        MText.Synth_Drum = "Синтез барабан";
        MText.Reverse_Cymbal = "Перевернутый тарелки";
        // Synthesizer sounds come first, then the pads that end in "пэд", matching the order of
        // the fields.
        MText.SYNTH = "СИНТЕЗАТОР";
        MText.Square_Wave = "Квадратная волна";
        MText.Saw_Wave = "Треугольная волна";
        MText.Calliope = "Каллиопа";
        MText.Chiffer_Lead = "Чайфер";
        MText.Charang = "Чаранг";
        MText.Fifth_Saw_Wave = "Волна квинты";
        MText.Bass_and_Lead = "Басовый и Лид";
        MText.Orchestra_Hit = "Оркестровая нота";
        MText.Fantasia = "Фантазия";
        MText.Warm_Pad = "Мягкий пэд";
        MText.Polysynth = "Полисинт";
        MText.Space_Voice = "Голос из космоса";
        MText.Bowed_Glass = "Бутылкофон";
        MText.Metal_Pad = "Металлический пэд";
        MText.Halo_Pad = "Гало пэд";
        MText.Sweep_Pad = "Свип пэд";
        // Sound-effect names run on into single drum-kit and hand-percussion sounds from
        // Metronome_Click onward. Those later names reappear in upper-case, two-piece form among
        // the DRUMS labels.
        MText.EFFECTS = "ЗВУКОВЫЕ ЭФФЕКТЫ";
        MText.Ice_Rain = "Ледяной дождь";
        MText.Soundtrack = "Саундтрек";
        MText.Crystal = "Кристалл";
        MText.Atmosphere = "Атмосфера";
        MText.Brightness = "Яркость";
        MText.Goblins = "Гоблины";
        MText.Echo_Drops = "Эхо Капель";
        MText.Star_Theme = "Звёздные мотивы";
        MText.Whistle = "Свисток";
        MText.Guitar_Fret_Noise = "Шум гитары";
        MText.Breath_Noise = "Шум дыхания";
        MText.Seashore = "Морской прибой";
        MText.Bird_Tweet = "Щебет птиц";
        MText.Telephone_Ring = "Телефонный звонок";
        MText.Helicopter = "Вертолет";
        MText.Applause = "Аплодисменты";
        MText.Gun_Shot = "Выстрел";
        MText.Dog_Barking = "Собачий пай";
        MText.Laser_Gun = "Лазерное ружье";
        MText.Heart_Beat = "Сердцебиение";
        MText.Scream = "Крик";
        MText.Siren = "Сирена";
        MText.Metronome_Click = "Щелчок метронома";
        MText.Metronome_Bell = "Колокол метронома";
        // Sentence-case names for the individual kit pieces. The bass drum, snare, hi-hats and
        // toms also get shorter upper-case labels split into _1/_2 pieces further down, so a
        // wording change may be needed in both places.
        MText.Bass_Drum = "Большой барабан";
        MText.Stick = "Палочки";
        MText.Hand_Clap = "Хлопок";
        MText.Electric_Snare = "Электронный малый барабан";
        MText.Chinese_Cymbal = "Гонг";
        MText.Ride_Bell = "Колокольчик райда";
        MText.Tambourine = "Тамбурин";
        MText.Splash_Cymbal = "Сплэш";
        MText.Cowbell = "Ковбелл";
        MText.Crash_Cymbal = "Крэш";
        MText.Vibraslap = "Вибраслэп";
        MText.Ride_Cymbal = "Райд";
        MText.High_Bongo = "Высокий бонго";
        MText.Low_Bongo = "Низкий бонго";
        MText.Mute_High_Conga = "Приглушенный конга";
        MText.Open_High_Conga = "Открытый конга";
        MText.Low_Conga = "Низкий конга";
        MText.High_Timbale = "Высокий тимбал";
        MText.Low_Timbale = "Низкий тимбал";
        MText.High_Agogo = "Высокий агого";
        MText.Low_Agogo = "Низкий агого";
        MText.Cabasa = "Кабаса";
        MText.Maracas = "Маракасы";
        MText.Short_Whistle = "Короткий свисток";
        MText.Long_Whistle = "Длинный свисток";
        MText.Short_Guiro = "Короткий гуиро";
        MText.Long_Guiro = "Длинный гуиро";
        MText.Claves = "Клаве";
        MText.High_Wood_Block = "Высокий брусок";
        MText.Low_Wood_Block = "Низкий брусок";
        MText.Mute_Cuica = "Приглушенный куика";
        MText.Open_Cuica = "Открытый куика";
        MText.Mute_Triangle = "безгласный треугольник";
        MText.Open_Triangle = "Открытый треугольник";
        MText.Snare = "Малый барабан";
        MText.Hi_Hat_Foot = "Педаль хай-хет";
        MText.Hi_Hat_Closed = "Закрытый хай-хет";
        MText.Hi_Hat_Open = "Открытый хай-хет";
        MText.Low_Floor_Tom = "Низкий том";
        MText.High_Floor_Tom = "Высокий том";
        MText.Mid_1_Tom = "Средний том 1";
        MText.Mid_2_Tom = "Средний том 2";
        MText.High_Tom = "Высокий том";
        // The metronome heading, its sound-choice caption and the five sound options below are
        // upper case. AGOGO here and Agogo among the percussive instruments are separate fields
        // holding the same word in different case.
        MText.METRONOME = "МЕТРОНОМ";
        MText.METRONOME_SOUND = "ЗВУК МЕТРОНОМА";
        MText.CLICK = "ЩЕЛЧОК";
        MText.TRIANGLE = "ТРЕУГОЛЬНИК";
        MText.CYMBAL = "ТАРЕЛКА";
        MText.BONGO = "БОНГО";
        MText.AGOGO = "АГОГО";
        // PERCUSSION and PERCUSSION_SHORT hold the same letters, and only the case differs. The
        // second is therefore no shorter than the first in Russian.
        MText.PERCUSSION = "ПЕРКУССИЯ";
        MText.PERCUSSION_SHORT = "Перкуссия";
        MText.MONO_TONE_PERCUSSION = "МОНОТОННАЯ ПЕРКУССИЯ";
        // Upper-case and sentence-case twins of one phrase. The field name's casing tells which
        // form a caller gets.
        MText.CUSTOM_PERCUSSION = "ПОЛЬЗОВАТЕЛЬСКИЕ ПЕРКУССИЯ";
        MText.Custom_Percussion = "Пользовательские перкуссия";
        // Unlike the other case twins, DRUMS and Drums are different Russian words, not one word
        // in two cases. Editing one does not imply the same edit to the other.
        MText.DRUMS = "УДАРНЫЕ";
        MText.Drums = "Барабаны";
        // Two-piece drum labels. For example, BASS_DRUM_1 "БОЛЬШОЙ" over BASS_DRUM_2 "БАРАБАН"
        // reads "large drum". SNARE_2 holds the same second word, so only the first piece tells
        // bass drum and snare apart.
        MText.BASS_DRUM_1 = "БОЛЬШОЙ";
        MText.BASS_DRUM_2 = "БАРАБАН";
        MText.SNARE_1 = "МАЛЫЙ";
        MText.SNARE_2 = "БАРАБАН";
        // All four hi-hat labels share "ХАЙ-ХЕТ" as the second piece. Foot, closed, half-open and
        // open differ only in the first word.
        MText.HI_HAT_FOOT_1 = "ПЕДАЛЬ";
        MText.HI_HAT_FOOT_2 = "ХАЙ-ХЕТ";
        MText.HI_HAT_CLOSED_1 = "ЗАКРЫТЫЙ";
        MText.HI_HAT_CLOSED_2 = "ХАЙ-ХЕТ";
        MText.HI_HAT_HALF_1 = "ПОЛУОТКРЫТЫЙ";
        MText.HI_HAT_HALF_2 = "ХАЙ-ХЕТ";
        MText.HI_HAT_OPEN_1 = "ОТКРЫТЫЙ";
        MText.HI_HAT_OPEN_2 = "ХАЙ-ХЕТ";
        // The ride and crash labels fit in one word, so their _2 pieces are empty strings and only
        // the _1 piece carries text.
        MText.RIDE_CYMBAL_1 = "РАЙД";
        MText.RIDE_CYMBAL_2 = "";
        MText.CRASH_CYMBAL_1 = "КРЭШ";
        MText.CRASH_CYMBAL_2 = "";
        MText.HIGH_TOM_1 = "ВЫСОКИЙ";
        MText.HIGH_TOM_2 = "ТОМ";
        // The tom number moves into the second piece: MID_1_TOM_2 is "ТОМ 1" and MID_2_TOM_2 is
        // "ТОМ 2", while both first pieces read "СРЕДНИЙ".
        MText.MID_1_TOM_1 = "СРЕДНИЙ";
        MText.MID_1_TOM_2 = "ТОМ 1";
        MText.MID_2_TOM_1 = "СРЕДНИЙ";
        MText.MID_2_TOM_2 = "ТОМ 2";
        MText.HIGH_FLOOR_TOM_1 = "ВЫСОКИЙ";
        MText.HIGH_FLOOR_TOM_2 = "ТОМ";
        MText.LOW_FLOOR_TOM_1 = "НИЗКИЙ";
        MText.LOW_FLOOR_TOM_2 = "ТОМ";
        // Each note label starts with its duration as a fraction of a whole note, and the number
        // doubles from one value to the next: 1, 2, 4, 8, 16, 32, 64, 128. For example, "8 ВОСЬМАЯ
        // НОТА" is the eighth note, one-eighth of a whole note.
        MText.TOOLBAR_WHOLE_NOTE = "1 ЦЕЛАЯ НОТА";
        MText.TOOLBAR_HALF_NOTE = "2 ПОЛОВИННАЯ НОТА";
        MText.TOOLBAR_QUARTER_NOTE = "4 ЧЕТВЕРТНАЯ НОТА";
        MText.TOOLBAR_EIGHTH_NOTE = "8 ВОСЬМАЯ НОТА";
        MText.TOOLBAR_SIXTEENTH_NOTE = "16 ШЕСТНАДЦАТАЯ НОТА ";
        MText.TOOLBAR_THIRTY_SECOND_NOTE = "32 ТРИДЦАТЬ ВТОРАЯ НОТА";
        MText.TOOLBAR_SIXTY_FOURTH_NOTE = "64 ШЕСТЬДЕСЯТ ЧЕТВЁРТАЯ НОТА ";
        MText.TOOLBAR_HUNDRED_TWENTY_EIGHTH_NOTE = "128 СТО ДВАДЦАТЬ ВОСЬМАЯ НОТА";
        // The rest labels repeat the note labels' leading numbers 1 through 128 in the same order,
        // with "ПАУЗА" in place of "НОТА".
        MText.TOOLBAR_WHOLE_REST = "1 ЦЕЛАЯ ПАУЗА";
        MText.TOOLBAR_HALF_REST = "2 ПОЛОВИННАЯ ПАУЗА";
        MText.TOOLBAR_QUARTER_REST = "4 ЧЕТВЕРТНАЯ ПАУЗА";
        MText.TOOLBAR_EIGHTH_REST = "8 ВОСЬМАЯ ПАУЗА";
        MText.TOOLBAR_SIXTEENTH_REST = "16 ШЕСТНАДЦАТАЯ ПАУЗА";
        MText.TOOLBAR_THIRTY_SECOND_REST = "32 ТРИДЦАТЬ ВТОРАЯ ПАУЗА";
        MText.TOOLBAR_SIXTY_FOURTH_REST = "64 ШЕСТЬДЕСЯТ ЧЕТВЁРТАЯ ПАУЗА";
        MText.TOOLBAR_HUNDRED_TWENTY_EIGHTH_REST = "128 СТО ДВАДЦАТЬ ВОСЬМАЯ ПАУЗА";
        // TOOLBAR_BAR_LINE, DRAWING_BAR_LINE and BAR_LINE all hold the same Russian text. Each
        // field can still be reworded on its own.
        MText.TOOLBAR_BAR_LINE = "ТАКТОВАЯ ЧЕРТА";
        MText.TOOLBAR_DOTTED_BAR_LINE = "ПРЕРЫВИСТАЯ ТАКТОВАЯ ЧЕРТА";
        MText.TOOLBAR_DOUBLE_BAR_LINE = "ДВОЙНАЯ ТАКТОВАЯ ЧЕРТА";
        MText.TOOLBAR_REPEAT = "РЕПРИЗА";
        MText.TOOLBAR_CLEF_CHANGE = "СМЕНА КЛЮЧА";
        MText.TOOLBAR_TIME_SIGNATURE_CHANGE = "СМЕНА РАЗМЕРА";
        // Many toolbar tooltips have a term, a colon, then a short effect. For example, the dot
        // adds half the note's length, so a dotted quarter lasts one and a half quarters. Entries
        // such as TOOLBAR_DUPLET and TOOLBAR_MORDENT carry the term alone, with no colon part.
        MText.TOOLBAR_DOT = "ТОЧКА: ИГРАЕТ НОТУ НАПОЛОВИНУ ДОЛЬШЕ";
        MText.TOOLBAR_BEAMED_NOTE = "ВЯЗКА: ГРУППИРУЕТ ВОСЬМЫЕ И БОЛЕЕ КОРОТКИЕ НОТЫ";
        MText.TOOLBAR_SLUR = "ЛИГА: ИГРАЕТ НОТЫ СВЯЗНО";
        MText.TOOLBAR_TIE = "ЗАЛИГОВКА: ИГРАЕТ СОЕДИНЕННЫЕ НОТЫ КАК ОДНУ";
        MText.TOOLBAR_GLISSANDO = "ГЛИССАНДО: СКОЛЬЖЕНИЕ К НОТЕ";
        MText.TOOLBAR_DUPLET = "ДУОЛЬ";
        MText.TOOLBAR_TRIPLET = "ТРИОЛЬ: ИГРАЕТ ТРИ НОТЫ КАК ОДНУ";
        MText.TOOLBAR_GHOST_NOTE = "ПРИЗРАЧНАЯ НОТА: ИГРАЕТСЯ НАМНОГО ТИШЕ ОСТАЛЬНЫХ";
        MText.TOOLBAR_STACCATO = "СТАККАТО: ИГРАЕТ НОТУ КОРОЧЕ";
        MText.TOOLBAR_ACCENT = "АКЦЕНТ: ВЫДЕЛЯЕТ НОТУ";
        MText.TOOLBAR_TENUTO = "ТЕНУТО: МЯГКО ВЫДЕЛЯЕТ НОТУ";
        MText.TOOLBAR_FERMATA = "ФЕРМАТА: ИГРАЕТ НОТУ ДОЛЬШЕ";
        MText.TOOLBAR_TRILL = "ТРЕЛЬ: БЫСТРО ИГРАЕТ ДВЕ СОСЕДНИЕ НОТЫ";
        MText.TOOLBAR_TREMOLO = "ТРЕМОЛО: БЫСТРОЕ ПОВТОРЕНИЕ НОТЫ";
        MText.TOOLBAR_ARPEGGIO = "АРПЕДЖИО: ИГРАЕТ РАЗЛОЖЕННЫЙ АККОРД";
        MText.TOOLBAR_GRACE_NOTE = "ФОРШЛАГ: БЫСТРО ИГРАЕТСЯ ПЕРЕД ОСНОВНОЙ НОТОЙ";
        MText.TOOLBAR_STACCATISSIMO = "СТАККАТИССИМО: ИГРАЕТ НОТУ ОЧЕНЬ КОРОТКО";
        MText.TOOLBAR_MORDENT = "МОРДЕНТ";
        MText.TOOLBAR_DOWN_BOW = "СМЫЧОК ВНИЗ";
        MText.TOOLBAR_UP_BOW = "СМЫЧОК ВВЕРХ";
        MText.TOOLBAR_REHEARSAL_MARK = "ЗНАК ЧАСТИ";
        MText.TOOLBAR_BREATH_MARK = "ЗНАК ВДОХА";
        MText.TOOLBAR_OCTAVE_UP = "НА ОКТАВУ ВЫШЕ";
        MText.TOOLBAR_OCTAVE_DOWN = "НА ОКТАВУ НИЖЕ";
        // The accidental tooltips state the pitch change in tones. Flat and sharp move by half a
        // tone, double flat and double sharp by a whole tone (two half tones), and the demi forms
        // by a quarter tone.
        MText.TOOLBAR_FLAT = "БЕМОЛЬ: ПОНИЖАЕТ НОТУ НА ПОЛ ТОНА";
        MText.TOOLBAR_SHARP = "ДИЕЗ: ПОВЫШАЕТ НОТУ НА ПОЛ ТОНА";
        MText.TOOLBAR_NATURAL = "БЕКАР: ОТМЕНЯЕТ КЛЮЧЕВЫЕ И СЛУЧАЙНЫЕ ЗНАЕ ";
        MText.TOOLBAR_DOUBLE_FLAT = "ДУБЛЬ-БЕМОЛЬ: ПОНИЖАЕТ НОТУ НА ТОН";
        MText.TOOLBAR_DOUBLE_SHARP = "ДУБЛЬ-ДИЕЗ: ПОВЫШАЕТ НОТУ НА ТОН";
        MText.TOOLBAR_DEMI_FLAT = "ЧЕТВЕРТЬ-БЕМОЛЬ: ПОНИЖАЕТ НОТУ НА ЧЕТВЕРТЬ ТОНА";
        MText.TOOLBAR_DEMI_SHARP = "ЧЕТВЕРТЬ-ДИЕЗ: ПОВЫШАЕТ НОТУ НА ЧЕТВЕРТЬ ТОНА";
        MText.TOOLBAR_KEY_SIGNATURE_CHANGE = "СМЕНА КЛЮЧЕВЫХ ЗНАКОВ";
        // Eight dynamic levels follow in order from softest to loudest: pianississimo, pianissimo,
        // piano, mezzo piano, mezzo forte, forte, fortissimo, fortississimo. Each is described by
        // a rising loudness phrase after the colon.
        MText.TOOLBAR_PIANISSISSIMO = "ПИАНИССИССИМО: ИГРАЕТ НЕВЕРОЯТНО ТИХО";
        MText.TOOLBAR_PIANISSIMO = "ПИАНИССИМО: ИГРАЕТ ОЧЕНЬ ТИХО";
        MText.TOOLBAR_PIANO = "ПИАНО: ИГРАЕТ ТИХО";
        MText.TOOLBAR_MEZZO_PIANO = "МЕЦЦО ПИАНО: ИГРАЕТ НЕ ОЧЕНЬ ТИХО";
        MText.TOOLBAR_MEZZO_FORTE = "МЕЦЦО ФОРТЕ: ИГРАЕТ НЕ ОЧЕНЬ ГРОМКО";
        MText.TOOLBAR_FORTE = "ФОРТЕ: ИГРАЕТ ГРОМКО";
        MText.TOOLBAR_FORTISSIMO = "ФОРТИССИМО: ИГРАЕТ ОЧЕНЬ ГРОМКО";
        MText.TOOLBAR_FORTISSISSIMO = "ФОРТИССИССИМО: ИГРАЕТ НЕВЕРОЯТНО ГРОМКО";
        MText.TOOLBAR_CRESCENDO = "КРЕЩЕНДО: ПОСТЕПЕННОЕ УВЕЛИЧЕНИЕ ГРОМКОСТИ";
        // The decrescendo tooltip uses the term диминуэндо, and the DECRESCENDO section label
        // further down uses the same word.
        MText.TOOLBAR_DECRESCENDO = "ДИМИНУЭНДО: ПОСТЕПЕННОЕ УМЕНЬШЕНИЕ ГРОМКОСТИ";
        MText.TOOLBAR_SFORZANDO = "СФОРЦАНДО: ИГРАЕТ НЕОЖИДАННО ГРОМКО";
        MText.TOOLBAR_RINFORZANDO = "РИНФОРЗАНДО: ИГРАЕТ КРАЙНЕ ГРОМКО";
        MText.TOOLBAR_FORTE_PIANO = "СУБИТО ПИАНО: ИГРАЕТ НЕОЖИДАННО ТИХО";
        MText.TOOLBAR_PIANO_FORTE = "СУБИТО ФОРТЕ: ИГРАЕТ НЕОЖИДАННО ГРОМКО";
        MText.TOOLBAR_SPACE = "ПРОБЕЛ";
        MText.TITLE = "ЗАГОЛОВОК";
        // The value holds a line break, so it renders on two lines where the drawing code honours
        // "\n". Several other labels below also hold one embedded break, such as RESTORE_BACKUP
        // and PAGE_0_ORIENTATION.
        MText.SUBTITLE = "ПОД\nЗАГОЛОВОК";
        MText.AUTHOR = "АВТОР";
        MText.WRITTEN_BY = "НАПИСАНО";
        MText.TEMPO = "ТЕМП";
        MText.NEW_TEMPO = "НОВЫЙ ТЕМП";
        MText.CHANGE_TEMPO_1 = "СМЕНИТЬ";
        MText.CHANGE_TEMPO_2 = "ТЕМП";
        MText.TEMPO_MARKING = "ОБОЗНАЧЕНИЯ ТЕМПА";
        // The ten tempo markings stay in Italian, Latin script, equal to their field names. They
        // run in the usual order from slowest, Grave, to fastest, Prestissimo.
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
        MText.STAFF = "ПАРТИЯ";
        MText.ADD_STAFF = "ДОБАВИТЬ ПАРТИЮ";
        MText.REMOVE_STAFF = "УДАЛИТЬ ПАРТИЮ";
        // A space sits before the closing question mark. The other questions and exclamations in
        // this method, such as EXIT_MAESTRO and THANK_YOU_FOR_YOUR_FEEDBACK, are written the same
        // way.
        MText.Delete_this_staff_and_its_contents = "Удалить партию и ее содержимое ?";
        // The clef names are adjectives without the noun КЛЮЧ. The CLEF heading supplies that
        // word.
        MText.CLEF = "КЛЮЧ";
        MText.CLEF_TREBLE = "СКРИПИЧНЫЙ";
        MText.CLEF_BASS = "БАСОВЫЙ";
        MText.CLEF_ALTO = "АЛЬТОВЫЙ";
        MText.CLEF_SOPRANO = "СОПРАНОВЫЙ";
        MText.CLEF_MEZZO_SOPRANO = "МЕЦЦО СОПРАНОВЫЙ";
        MText.CLEF_MEZZO = "МЕЦЦО";
        MText.CLEF_TENOR = "ТЕНОРОВЫЙ";
        MText.CLEF_BARITONE = "БАРИТОНОВЫЙ";
        // Russian fixed-do syllables. The seventh degree, stored in the field Ti, is written СИ,
        // which is how it is named in Russian.
        MText.Solfege = "СОЛЬФЕДЖИО";
        MText.Do = "ДО";
        MText.Re = "РЕ";
        MText.Mi = "МИ";
        MText.Fa = "ФА";
        MText.Sol = "СОЛЬ";
        MText.La = "ЛЯ";
        MText.Ti = "СИ";
        MText.FILE = "ФАЙЛ";
        MText.FILE_NAME = "ИМЯ ФАЙЛА";
        MText.EXTRA_DESCRIPTION = "ОПИСАНИЕ";
        MText.SAVE = "СОХРАНИТЬ";
        MText.SAVE_AS = "СОХРАНИТЬ КАК";
        MText.FILE_EXISTS = "ФАЙЛ УЖЕ СУЩЕСТВУЕТ";
        MText.PLEASE_ENTER_A_VALID_FILE_NAME = "ПОЖАЛУЙСТА УКАЖИТЕ ДЕЙСТВИТЕЛЬНОЕ ИМЯ ФАЙЛА";
        MText.SAVING_IN_PROGRESS = "ИДЕТ СОХРАНЕНИЕ";
        MText.RESTORE_BACKUP = "ВОССТАНОВИТЬ\nРЕЗЕРВНУЮ КОПИЮ";
        MText.NEW_MUSIC = "НОВАЯ КОМПОЗИЦИЯ";
        MText.MUSIC_DELETED = "КОМПОЗИЦИЯ УДАЛЕНА";
        MText.UNDO = "ОТМЕНИТЬ";
        MText.NO_MORE_SAVED_UNDO_FILE = "ОТСУТСТВУЮТ ПРЕДЫДУЩИЕ СОХРАНЕНИЯ";
        // The value holds two line breaks in a row, leaving an empty line between the warning and
        // the recovery notice. OOPS_0_0_SOMETHING_WENT_WRONG uses the same double break.
        MText.MUSIC_FILE_HAS_SOME_DATA_LOSS_0_0_TRYING_AUTO_RECOVERY = "КОМПОЗИЦИЯ ПОВРЕЖДЕНА\n\nИДЕТ ПОПЫТКА ВОССТАНОВЛЕНИЯ";
        // Advertising and ad-free texts. Durations and counts such as the 1 and 6 months appear as
        // digits inside the literals, not as values filled in later.
        MText.WATCH_AD = "СМОТРЕТЬ РЕКЛАМУ";
        MText.WATCH_VIDEO = "СМОТРЕТЬ ВИДЕО";
        MText.REMOVE_AD_UNTIL_0_THE_APP_RESTARTS = "ОТКЛЮЧИТЬ РЕКЛАМУ\nДО ПЕРЕЗАПУСКА";
        MText.THERE_IS_NO_AD_AVAILABLE_NOW = "РЕКЛАМА ВРЕМЕННО ОТСУТСТВУЕТ";
        MText.REMOVE_AD_1 = "УДАЛИТЬ";
        MText.REMOVE_AD_2 = "РЕКЛАМУ";
        MText.BANNER_AND_POP_UP_AD_ARE_REMOVED = "РЕКЛАМА УДАЛЕНА";
        MText.MAESTRO_0_CONCERT_TICKETS = "МАЭСТРО\nКОНЦЕРТНЫЕ БИЛЕТЫ";
        MText.GET_TICKETS = "ПОЛУЧИТЬ БИЛЕТЫ";
        // The 10 is part of the text. If the number of tickets granted changes in other code, this
        // literal, YOU_EARNED_10_TICKETS and the daily bonus text must be edited to match.
        MText.GET_TEN_TICKETS = "ПОЛУЧИТЬ 10 БИЛЕТОВ";
        MText.YOU_EARNED_10_TICKETS = "ВЫ ПОЛУЧИЛИ 10 БИЛЕТОВ";
        MText.AD_FREE_LICENCE = "ЛИЦЕНЗИЯ БЕЗ РЕКЛАМЫ";
        MText.ONE_MONTH_AD_FREE = "1 МЕСЯЦ БЕЗ РЕКЛАМЫ";
        MText.SIX_MONTHS_AD_FREE = "6 МЕСЯЦ БЕЗ РЕКЛАМЫ";
        MText.AD_FREE_UNTIL = "БЕЗ РЕКЛАМЫ ДО";
        MText.TRANSACTION_CANCELLED = "ТРАНЗАКЦИЯ ОТМЕНЕНА";
        // Playback captions. LOOP and ONCE are the two answers for how often the chosen section
        // plays.
        MText.PLAYBACK = "ВОСПРОИЗВЕДЕНИЕ";
        MText.CHOOSE_WHERE_TO_PLAY_FROM = "ТОЧКА НАЧАЛА ВОСПРОИЗВЕДЕНИЯ";
        MText.CHOOSE_WHERE_TO_PLAY_END = "ТОЧКА ОКОНЧАНИЯ ВОСПРОИЗВЕДЕНИЯ";
        MText.LEARNING_HOW_TO_PLAY = "УЧИТЬСЯ МУЗЫКИ...";
        MText.STOP_LEARNING_MUSIC = "ОКОНЧАНИЕ УЧИТЬСЯ МУЗЫКИ...";
        MText.NOTHING_TO_PLAY = "НЕЧЕГО ВОСПРОИЗВОДИТЬ";
        MText.ERROR_PLAYING_MUSIC = "ОШИБКА ВОСПРОИЗВЕДЕНИЯ";
        MText.PLAY_PITCH_SOUND = "ВОСПРОИЗВЕСТИ ТОН";
        MText.PLAYING_PARTS = "ВОСПРОИЗВОДИТЬ ФРАГМЕНТ";
        MText.LOOP = "ПОВТОРЯТЬ";
        MText.ONCE = "ЕДИНОЖДЫ";
        // Export and progress messages. Format names such as MP3 and the platform name stay in
        // Latin script inside the Russian sentences.
        MText.EXPORT = "ЭКСПОРТ";
        MText.PAGE_0_ORIENTATION = "ОРИЕНТАЦИЯ\nСТРАНИЦЫ";
        MText.PAGE = "СТРАНИЦА";
        MText.PREPARING_AUDIO_FILE = "ПОДГОТОВКА АУДИО ФАЙЛА...";
        MText.RECORDING_MASTERPIECE = "ЗАПИСЫВАЕМ ШЕДЕВР...";
        MText.WRITING_MASTERPIECE = "ПИШЕМ ШЕДЕВР...";
        MText.EXPORTING_SUCCESSFUL = "ЭКСПОРТИРОВАНИЕ УСПЕШНО";
        MText.ERROR_EXPORTING = "ОШИБКА ПРИ ЭКСПОРТЕ";
        MText.ERROR_SAVING_MP3_FILE = "ОШИБКА СОХРАНЕНИЯ MP3 ФАЙЛА";
        MText.INSUFFICIENT_DEVICE_MEMORY = "НЕДОСТАТОЧНО ПАМЯТИ";
        MText.DEVICE_NOT_SUPPORTED = "УСТРОЙСТВО НЕ ПОДДЕРЖИВАЕТСЯ";
        MText.ANDROID_VERSION_OF_THIS_DEVICE_IS_LOW = "ВЕРСИЯ ANDROID УСТАРЕЛА";
        MText.OPEN_0_SAVE_FOLDER = "ОТКРЫТЬ\nПАПКУ СОХРАНЕНИЯ";
        MText.CHOOSE_A_FILE_EXPLORER = "ВЫБРАТЬ БРАУЗЕР ФАЙЛОВ";
        MText.SEND_APP_LINK = "ОТПРАВИТЬ ССЫЛКУ ПРИЛОЖЕНИЯ";
        MText.SEND_MUSIC = "ОТПРАВИТЬ КОМПОЗИЦИЮ";
        MText.SEND_EDITABLE_0_MAESTRO_FILE = "ОТПРАВИТЬ\nФАЙЛ МАЭСТРО";
        MText.MUSIC_SENT_SUCCESSFULLY = "КОМПОЗИЦИЯ УСПЕШНО ОТПРАВЛЕНА";
        MText.ERROR_SENDING_MUSIC_FILE = "ОШИБКА ОТПРАВЛЕНИЯ КОМПОЗИЦИИ";
        // The store name is kept in Latin script in an otherwise sentence-case Russian text.
        MText.Download_Free_From_Google_Play = "Бесплатно скачать из Google Play";
        MText.IMPORT_XML = "ИМПОРТИРОВАТЬ XML ФАЙЛ";
        MText.READING_XML_FILE = "ЧТЕНИЕ XML ФАЙЛА...";
        MText.ERROR_IMPORTING_XML_FILE = "ОШИБКА ИМПОРТА XML ФАЙЛА";
        MText.ERROR_UNZIPPING_MXL = "ОШИБКА РАСПАКОВКИ XML ФАЙЛА";
        MText.ERROR_IMPORTING_MIDI_FILE = "ОШИБКА ИМПОРТА MIDI ФАЙЛА";
        // Feedback and help texts. PLEASE_LEAVE_FEEDBACK asks for a review, and SEND_FEEDBACK is
        // the button that submits it.
        MText.FEEDBACK = "СВЯЖИТЕСЬ";
        MText.RATE = "ОЦЕНИТЬ";
        MText.PLEASE_HELP_US_IMPROVE_MAESTRO = "ПОЖАЛУЙСТА ПОМОГИТЕ НАМ УЛУЧШИТЬ МАЭСТРО";
        MText.PLEASE_LEAVE_FEEDBACK = "ПОЖАЛУЙСТА ОСТАВЬТЕ ОТЗЫВ";
        MText.SEND_FEEDBACK = "ОСТАВИТЬ ОТЗЫВ";
        MText.NO_TEXT_IS_ENTERED = "ОТСУТСТВУЕТ ТЕКСТ";
        MText.THANK_YOU_FOR_YOUR_FEEDBACK = "СПАСИБО ЗА ВАШ ОТЗЫВ !";
        MText.HELP = "ПОМОЩЬ";
        MText.HELP_AND_TIPS = "ПОДСКАЗКИ";
        // Settings captions follow, each heading followed by its possible option values. For
        // example, STAFF_GAP is followed by NARROW, WIDE and VERY_WIDE.
        MText.SETTINGS = "НАСТРОЙКИ";
        MText.STAFF_GAP = "РАССТОЯНИЕ МЕЖДУ НОТОНОСЦАМИ";
        MText.NARROW = "УЗКОЕ";
        MText.WIDE = "ШИРОКОЕ";
        MText.VERY_WIDE = "ШИРЕ";
        MText.KEYBOARD_COLOR = "ЦВЕТ КЛАВИАТУРЫ";
        MText.TITLE_COLOR = "ЦВЕТ ЗАГОЛОВКА";
        MText.SUBTITLE_COLOR = "ЦВЕТ ПОДЗАГОЛОВКА";
        MText.AUTHOR_COLOR = "ЦВЕТ АВТОРА";
        MText.LYRIC_COLOR = "ЦВЕТ ТЕКСТА";
        MText.LINE_COLOR = "ЦВЕТ ЛИНОВКИ";
        // Colour option names are masculine adjectives. The colour headings above hold the noun
        // ЦВЕТ that they describe.
        MText.BLACK = "ЧЕРНЫЙ";
        MText.BLUE = "СИНИЙ";
        MText.ORANGE = "ОРАНЖЕВЫЙ";
        MText.PURPLE = "ПУРПУРНЫЙ";
        MText.PINK = "РОЗОВЫЙ";
        MText.RED = "КРАСНЫЙ";
        MText.TRANSPARENT = "ПРОЗРАЧНЫЙ";
        MText.LYRIC_ALIGNMENT = "РАСПОЛОЖЕНИЕ ТЕКСТА";
        MText.LEFT = "СЛЕВА";
        MText.CENTER = "ПО ЦЕНТРУ";
        MText.RIGHT = "СПРАВА";
        MText.DRAWING_BAR_LINE = "ТАКТОВАЯ ЧЕРТА";
        MText.SCROLL = "ПРОКРУТКА";
        MText.AUTO = "АВТО";
        MText.MANUAL = "РУЧНАЯ";
        MText.SUGGESTIONS = "ПРЕДПОЛОЖЕНИЯ";
        MText.EFFECT = "ЭФФЕКТ";
        MText.BUTTON_EFFECT = "ЭФФЕКТ НАЖАТИЯ";
        MText.OVERVIEW = "ОБЗОР";
        MText.PREVIEW = "ПРЕВЬЮ";
        // ON and OFF stay in Latin script, while ENABLED and DISABLED further down are Cyrillic
        // words. A setting may show either pair depending on which fields its screen reads.
        MText.ON = "ON";
        MText.OFF = "OFF";
        MText.DYNAMICS_AT = "РАСПОЛОЖЕНИЕ ДИНАМИКИ";
        MText.BELOW_STAFF = "ПОД ПАРТИЯ";
        MText.ABOVE_STAFF = "НАД ПАРТИЯ";
        MText.SCREEN_DIRECTION = "ОРИЕНТАЦИЯ ЭКРАНА";
        MText.COLOR_MODE = "ЦВЕТОВАЯ СХЕМА";
        MText.DARK = "ТЕМНАЯ";
        MText.NORMAL = "ОБЫЧНАЯ";
        MText.INVERTED = "ВВЕРХ НОГАМИ";
        MText.BAR_LINE = "ТАКТОВАЯ ЧЕРТА";
        MText.ACROSS_STAFF = "ОБЩАЯ";
        MText.EACH_STAFF = "ОТДЕЛЬНЫЙ";
        MText.PLAYBACK_CURSOR = "УКАЗАТЕЛЬ ВОСПРОИЗВЕДЕНИЯ";
        MText.FIRST_STAFF = "ВВЕРХ ПАРТИЯ";
        MText.SHORT_NOTE = "КАЖДУЮ НОТУ";
        MText.MEASURE = "ЦЕЛЫЙ ТАКТ";
        MText.PLAY_AT_BACKGROUND = "ФОНОВОЕ ВОСПРОИЗВЕДЕНИЕ";
        MText.ENABLED = "ВКЛЮЧЕНО";
        MText.DISABLED = "ВЫКЛЮЧЕНО";
        MText.METRONOME_VOLUME = "ГРОМКОСТЬ МЕТРОНОМА";
        MText.VOLUME = "ГРОМКОСТЬ";
        MText.SOFT = "ТИХО";
        MText.LOUD = "ГРОМКО";
        MText.TITLE_FONT = "ШРИФТ ЗАГОЛОВКА";
        MText.SUBTITLE_FONT = "ШРИФТ ПОДЗАГОЛОВКА";
        MText.AUTHOR_FONT = "ШРИФТ АВТОРЕ";
        MText.LYRIC_FONT = "ШРИФТ ТЕКСТА";
        MText.LYRIC_POSITION = "ПОЛОЖЕНИЕ ТЕКСТА";
        MText.REHEARSAL_MARK_POSITION = "ПОЛОЖЕНИЕ ЗНАКА ЧАСТИ";
        // MOVE offers two steps up and three steps down, numbered inside each literal: UP_1 and
        // UP_2, then DOWN_1 to DOWN_3. Only the digit tells steps in the same direction apart.
        MText.MOVE = "ПЕРЕМЕСТИТЬ";
        MText.UP = "ВЫШЕ";
        MText.UP_1 = "ВЫШЕ 1";
        MText.UP_2 = "ВЫШЕ 2";
        MText.DOWN = "НИЖЕ";
        MText.DOWN_1 = "НИЖЕ 1";
        MText.DOWN_2 = "НИЖЕ 2";
        MText.DOWN_3 = "НИЖЕ 3";
        MText.MEASURE_NUMBER = "НОМЕР ТАКТА";
        MText.AT_EVERY_BAR = "КАЖДЫЙ ТАКТ";
        MText.AT_EACH_LINE = "КАЖДУЮ СТРОКУ";
        MText.KEYBOARD_KEYS = "ПОДПИСЬ КЛАВИШ";
        MText.KEY = "КЛАВИША";
        MText.C4_ONLY = "ТОЛЬКО С4";
        MText.ALL_C = "ВСЕ С";
        MText.ALL_KEY = "ВСЕ КЛАВИШИ";
        MText.HIDE_ALL = "СКРЫТЬ";
        MText.SPEED = "СКОРОСТЬ";
        MText.SLOW = "МЕДЛЕННО";
        MText.MODERATE = "УМЕРЕННО";
        MText.FAST = "БЫСТРО";
        MText.VERY_FAST = "ОЧЕНЬ БЫСТРО";
        MText.SMOOTH = "ПЛАВНО";
        // SMALL to VERY_LARGE give four size levels that the size headings above use.
        MText.SYMBOL_SIZE = "РАЗМЕР ОБОЗНАЧЕНИЙ";
        MText.LYRIC_AND_CHORD_SIZE = "РАЗМЕР ТЕКСТА И АККОРДОВ";
        MText.FINGER_NUMBER_SIZE = "РАЗМЕР АППЛИКАТУРЫ";
        MText.SMALL = "МАЛЫЙ";
        MText.MEDIUM = "СРЕДНИЙ";
        MText.LARGE = "БОШЬШОЙ";
        MText.VERY_LARGE = "БОЛЬШЕ";
        MText.SYSTEM = "СИСТЕМА";
        MText.SHOW = "ПОКАЗАТЬ";
        MText.HIDE = "СКРЫТЬ";
        MText.DEFAULT = "СТАНДАРТ";
        MText.DELETE = "УДАЛИТЬ";
        // UNDO and CANCEL hold the same word, as do DELETE and REMOVE, so equal text does not mean
        // the same action. Code must keep the fields apart.
        MText.CANCEL = "ОТМЕНИТЬ";
        MText.REMOVE = "УДАЛИТЬ";
        MText.Remove = "Удалить";
        MText.CLEAR = "ОЧИСТИТЬ";
        MText.NOTHING_TO_CLEAR = "НЕЧЕГО ОЧИЩАТЬ";
        MText.SELECT = "ВЫБРАТЬ";
        MText.COPY = "КОПИРОВАТЬ";
        MText.PASTE = "ВСТАВИТЬ";
        MText.NOTHING_TO_PASTE = "НЕЧЕГО ВСТАВЛЯТЬ";
        MText.DONE = "ВЫПОЛНЕНО";
        MText.CONFIRM = "ПОДТВЕРДИТЬ";
        MText.NO_CHANGE = "НЕ ИЗМЕНЯТЬ";
        MText.YES = "ДА";
        MText.NO = "НЕТ";
        // Toolbar settings captions. The upper-case section names from NOTES onward are grouping
        // headings.
        MText.TOOLBAR = "ПАНЕЛЬ ИНСТРУМЕНТОВ";
        MText.TOOLBAR_SIZE = "РАЗМЕР ПАНЕЛИ";
        MText.TOOLBAR_POSITION = "ПОЛОЖЕНИЕ ПАНЕЛИ";
        MText.TOOLBAR_WHEN_PLAYING = "ПАНЕЛЬ ПРИ ВОСПРОИЗВЕДЕНИИ";
        MText.NOTES = "НОТЫ";
        MText.RESTS = "ПАУЗЫ";
        MText.PITCH = "ВЫСОТА";
        MText.LENGTH = "ДЛИТЕЛЬНОСТЬ";
        MText.NOTE_RELATIONSHIPS = "ОТНОШЕНИЕ НОТ";
        MText.BEAM = "ВЯЗКА";
        MText.SLUR = "ЛИГОВКА";
        MText.BAR_LINES_AND_REPEATS = "ТАКТОВЫЕ ЧЕРТЫ И РЕПРИЗЫ";
        MText.REPEAT_BAR = "ЧЕРТА РЕПРИЗЫ";
        MText.REPEAT = "РЕПРИЗА";
        MText.Repeat = "Повторение";
        MText.ACCIDENTALS_AND_QUARTER_TONES = "АЛЬТЕРАЦИЯ И МИКРОХРОМАТИКА";
        MText.NATURAL = "НАТУРАРЬНЫЙ";
        MText.SHARP = "ПОВЫШЕННЫЙ";
        MText.FLAT = "ПОНИЖЕННЫЙ";
        MText.QUARTER_TONE = "ЧЕТВЕРТИТОН";
        MText.ARTICULATIONS_AND_MORE = "АРТИКУЛЯЦИЯ";
        MText.MORDENT = "МОРДЕНТ";
        MText.UPPER = "ВЕРХНИЙ";
        MText.LOWER = "НИЖНИЙ";
        MText.GRACE_NOTE = "ФОРШЛАГ";
        // The two grace-note kinds stay in Latin script, unlike GRACE_NOTE in Cyrillic just above.
        MText.APPOGGIATURA = "APPOGGIATURA";
        MText.ACCIACCATURA = "ACCIACCATURA";
        MText.BEFORE_NOTE = "ПЕРЕД НОТОЙ";
        MText.AFTER_NOTE = "ПОСЛЕ НОТЫ";
        MText.ADD_ANOTHER = "ДОБАВИТЬ ЕЩЕ";
        MText.ADD_ANOTHER_NOTE = "ДОБАВИТЬ ДРУГУЮ НОТУ";
        // The time-signature heading has a line break. Its two parts are named in Russian by the
        // fraction words for numerator and denominator.
        MText.TIME_0_SIGNATURE = "ВРЕМЕННАЯ\nОТМЕТКА";
        MText.TIME_SIGNATURE_TOP = "ЧИСЛИТЕЛЬ";
        MText.TIME_SIGNATURE_BOTTOM = "ЗНАМЕНАТЕЛЬ";
        MText.DYNAMICS = "ДИНАМИКА";
        MText.CRESCENDO = "КРЕЩЕНДО";
        MText.DECRESCENDO = "ДИМИНУЭНДО";
        MText.MUTE = "ПРИГЛУШИТЬ";
        MText.UNMUTE = "ОТМЕНИТЬ ПРИГЛУШКУ";
        MText.LYRICS = "ТЕКСТ";
        MText.CHORD = "АККОРД";
        MText.FINGER = "ПАЛЕЦ";
        MText.FINGERING = "АППЛИКАТУРА";
        MText.FINGER_NUMBER = "НОМЕР ПАЛЬЦА";
        MText.OCTAVE = "ОКТАВА";
        MText.TRANSPOSE = "ТРАНСПОНИРОВАНИЕ";
        MText.Transpose_Pitch = "Высота Транспонирования";
        MText.PEDAL = "ПЕДАЛЬ";
        MText.SUSTAIN_PEDAL = "СУСТЕЙНА";
        MText.SOFT_PEDAL = "МЯГКИЙ";
        MText.REHEARSAL_MARK = "ОТМЕТКИ ЧАСТЕЙ";
        MText.LAYER = "ГОЛОСА";
        MText.MERGE = "ОБЪЕДИНИТЬ";
        // FIRST_SECOND_ENDINGS and ENDINGS use two different Russian words for the same notation.
        // SEGNO and CODA after them stay in Latin script.
        MText.FIRST_SECOND_ENDINGS = "КОНЦОВКИ";
        MText.ENDINGS = "ВОЛЬТЫ";
        MText.SEGNO = "SEGNO";
        MText.CODA = "CODA";
        // Score warnings come in up to three pieces, one word each. For example, "НУЖНА" +
        // "ТАКТОВАЯ" + "ЧЕРТА" says a bar line is needed. MEASURE_SIZE_OVER_3 and
        // USE_TIE_INSTEAD_3 are empty strings because their message fits in two pieces.
        MText.NEED_BAR_LINE_1 = "НУЖНА";
        MText.NEED_BAR_LINE_2 = "ТАКТОВАЯ";
        MText.NEED_BAR_LINE_3 = "ЧЕРТА";
        MText.MEASURE_SIZE_OVER_1 = "ТАКТ";
        MText.MEASURE_SIZE_OVER_2 = "ПЕРЕПОЛНЕН";
        MText.MEASURE_SIZE_OVER_3 = "";
        MText.NEED_REST_1 = "НУЖНА";
        MText.NEED_REST_2 = "ПАУЗА";
        MText.CODA_NEEDS_A_PAIR_1 = "КОДЕ";
        MText.CODA_NEEDS_A_PAIR_2 = "НУЖНА";
        MText.CODA_NEEDS_A_PAIR_3 = "ПАРА";
        // The multi-measure rest warning fills all three pieces: "ОРКЕСТРОВАЯ" + "ПАУЗА" + "НЕ
        // СОВПАДАЕТ".
        MText.MULTIREST_OUT_OF_SYNC_1 = "ОРКЕСТРОВАЯ";
        MText.MULTIREST_OUT_OF_SYNC_2 = "ПАУЗА";
        MText.MULTIREST_OUT_OF_SYNC_3 = "НЕ СОВПАДАЕТ";
        MText.USE_TIE_INSTEAD_1 = "ЗАМЕНИТЕ";
        MText.USE_TIE_INSTEAD_2 = "ЗАЛИГОВКОЙ";
        MText.USE_TIE_INSTEAD_3 = "";
        // This hint is split into two whole phrases rather than single words, so each piece is a
        // full line on its own.
        MText.TRY_ZOOM_OUT_TO_FIT_MORE_MEASURE_1 = "ПОПРОБУЙТЕ УМЕНЬШИТЬ МАСШТАБ";
        MText.TRY_ZOOM_OUT_TO_FIT_MORE_MEASURE_2 = "ЧТОБЫ УМЕСТИТЬ БОЛЬШЕ ТАКТОВ";
        // Sound-source texts. SOUNDFONT and SOUND_0_FONT hold the same words, but the second
        // breaks them over two lines. DEVICE_MIDI and DEVICE_0_MIDI are paired the same way.
        MText.SOUND_SOURCE = "ИСТОЧНИК ЗВУКА";
        MText.CHOOSE_SOUND_SOURCE = "ВЫБРАТЬ ИСТОЧНИК ЗВУКА";
        MText.SOUND_SOURCE_CAN_BE_CHANGED_FROM_SETTINGS_LATER_ON = "ИСТОЧНИК ЗВУКА МОЖЕТ БЫТЬ ИЗМЕНЕН ПОЗЖЕ ЧЕРЕЗ НАСТРОЙКИ";
        MText.SOUNDFONT = "ЗВУКОВАЯ БИБЛИОТЕКА";
        MText.DEVICE_MIDI = "MIDI УСТРОЙСТВО";
        MText.SOUND_0_FONT = "ЗВУКОВАЯ\nБИБЛИОТЕКА";
        MText.DEVICE_0_MIDI = "MIDI\nУСТРОЙСТВО";
        MText.ERROR_LOADING_SOUNDFONT = "ОШИБКА ЗАГРУЗКИ ЗВУКОВОЙ БИБЛИОТЕКИ";
        MText.NEED_A_SOUNDFONT = "НЕОБХОДИМА ЗВУКОВАЯ БИБЛИОТЕКА";
        MText.SET_SOUNDFONT_AS_THE_MAIN_SOUND_SOURCE_FROM_THE_SETTINGS = "УСТАНОВИТЬ ЗВУКОВУЮ БИБЛИОТЕКУ КАК ОСНОВНОЙ ИСТОЧНИК ЗВУКА ЧЕРЕЗ НАСТРОЙКИ";
        MText.SOUNDFONT_IS_NEEDED_0_TO_PLAY_THIS_MUSIC = "ЗВУКОВАЯ БИБЛИОТЕКА НЕОБХОДИМА ДЛЯ\nВОСПРОИЗВЕДЕНИЯ ДАННОЙ КОМПОЗИЦИИ";
        MText.SOUNDFONT_IS_NEEDED_0_TO_PLAY_THIS_INSTRUMENT = "ЗВУКОВАЯ БИБЛИОТЕКА НЕОБХОДИМА\nДЛЯ ВОСПРОИЗВЕДЕНИЯ ДАННОГО ИНСТРУМЕНТА";
        // Short general-purpose words used as captions in several places.
        MText.IMAGE = "ИЗОБРАЖЕНИЕ";
        MText.SEARCH = "ПОИСК";
        MText.BACKGROUND = "ФОНОВОЕ";
        MText.NOT_ENOUGH_MEMORY_TO_DRAW_BACKGROUND_IMAGE = "НЕДОСТАТОЧНО ПАМЯТИ ДЛЯ ОТРИСОВКИ ФОНОВОГО ИЗОБРАЖЕНИЯ";
        MText.NUMBER = "НОМЕР";
        MText.LINE = "ЛИНИЯ";
        MText.SEE_MORE = "БОЛЬШЕ";
        MText.SOUND = "ЗВУК";
        MText.AUDIO = "АУДИО";
        MText.VIDEO = "ВИДЕО";
        MText.GENERAL = "ОБЩЕЕ";
        MText.SYMBOL = "СИМВОЛ";
        MText.TEXT = "ТЕКСТ";
        MText.SPACING = "РАССТОЯНИЕ";
        MText.MINIMUM = "МИНИМУМ";
        MText.recommended = "рекомендуемый";
        // Error and recovery messages. Several ask the user to retry or restart and carry no error
        // detail, because each is a fixed literal.
        MText.OOPS_0_0_SOMETHING_WENT_WRONG = "УПС !\n\nЧТО-ТО ПОШЛО НЕ ТАК";
        MText.PLEASE_TRY_AGAIN = "ПОЖАЛУЙСТА ПОПРОБУЙТЕ СНОВА";
        MText.PLEASE_TRY_AGAIN_LATER = "ПОЖАЛУЙСТА ПОПРОБУЙТЕ ПОЗЖЕ";
        MText.PLEASE_RESTART_MAESTRO = "ПОЖАЛУЙСТА ПЕРЕЗАПУСТИТЕ МАЭСТРО";
        MText.THANK_YOU = "СПАСИБО";
        MText.THE_NEXT_ERROR_WILL_BE_SENT_TO_THE_DEVELOPER = "ОТЧЕТ О СЛЕДУЮЩЕЙ ОШИБКЕ БУДЕТ ОТОСЛАН РАЗРАБОТЧИКУ";
        MText.EXIT_MAESTRO = "ВЫЙТИ ИЗ МАЭСТРО ?";
        // Account texts. The GUEST_LOGIN pair differs only by the line break in the second field.
        MText.LOGIN = "АВТОРИЗОВАТЬСЯ";
        MText.LOGIN_REQUIRED = "НЕОБХОДИМА АВТОРИЗАЦИЯ";
        MText.GUEST_LOGIN = "ГОСТЕВОЙ АККАУНТ";
        MText.GUEST_0_LOGIN = "ГОСТЕВОЙ\nАККАУНТ";
        MText.CONTINUE_0_AS_GUEST = "ПРОДОЛЖИТЬ В\nКАЧЕСТВЕ ГОСТЯ";
        MText.LOG_OUT = "ВЫЙТИ";
        MText.LOGGED_OUT_FROM_THE_CONCERT_HALL = "ВЫ ВЫШЛИ ИЗ КОНЦЕРТНОГО ЗАЛА";
        MText.SIGN_UP = "ЗАРЕГИСТРИРОВАТЬСЯ";
        MText.PLEASE_ENTER_A_VALID_EMAIL_ADDRESS = "ПОЖАЛУЙСТА ВВЕДИТЕ ДЕЙСТВИТЕЛЬНЫЙ АДРЕС ЭЛЕКТРОННОЙ ПОЧТЫ";
        MText.PASSWORD_IS_TOO_SHORT = "ПАРОЛЬ СЛИШКОМ КОРОТКИЙ";
        MText.PASSWORD_DOES_NOT_MATCH = "ПАРОЛИ НЕ СОВПАДАЮТ";
        MText.NICKNAME_IS_NOT_VALID = "ИМЯ ПОЛЬЗОВАТЕЛЯ НЕ ДЕЙСТВИТЕЛЬНО";
        MText.PLEASE_TRY_ANOTHER_NAME = "ПОЖАЛУЙСТА ВВЕДИТЕ ДРУГОЕ ИМЯ";
        MText.USER_EXISTS_WITH_THE_SAME_EMAIL_ADDRESS = "ПОЛЬЗОВАТЕЛЬ С ТАКИМ АДРЕСОМ УЖЕ СУЩЕСТВУЕТ";
        MText.USER_DOES_NOT_EXIST = "ТАКОЙ ПОЛЬЗОВАТЕЛЬ НЕ СУЩЕСТВУЕТ";
        MText.THIS_NICKNAME_IS_ALREADY_TAKEN = "ТАКОЕ ИМЯ УЖЕ ИСПОЛЬЗУЕТСЯ";
        MText.INCORRECT_PASSWORD = "НЕВЕРНЫЙ ПАРОЛЬ";
        MText.I_WILL_TRY_AGAIN = "ПОПРОБОВАТЬ СНОВА";
        MText.PASSWORD_RESET = "ВОССТАНОВЛЕНИЕ ПАРОЛЯ";
        MText.RESET_PASSWORD = "СБРОСИТЬ ПАРОЛЬ";
        MText.PLEASE_CHECK_YOUR_EMAIL = "ПОЖАЛУЙСТА ПРОВЕРЬТЕ ЭЛЕКТРОННУЮ ПОЧТУ";
        MText.Email_Temporary_Password = "Выслать временный пароль";
        // CONCERT_HALL is the whole phrase, and CONCERT_HALL_1 and _2 are the same two words for a
        // two-line layout.
        MText.CONCERT_HALL = "КОНЦЕРТНЫЙ ЗАЛ";
        MText.CONCERT = "КОНЦЕРТ";
        MText.CONCERT_HALL_1 = "КОНЦЕРТ";
        MText.CONCERT_HALL_2 = "ЗАЛ";
        MText.GOOD_DAY_MAESTRO = "ДОБРЫЙ ДЕНЬ, МАЭСТРО !";
        // The bonus amount "+ 10" is written into the sentence. It is not filled in from a number
        // elsewhere.
        MText.You_Earned_Daily_Login_Bonus = "Вы получили ежедневный бонус, + 10 билетов";
        MText.MUSIC_CLUB = "МУЗЫКАЛЬНЫЙ КЛУБ";
        MText.LOCAL_THEATRE = "МЕСТНЫЙ ТЕАТР";
        MText.OPERA_HOUSE = "ДОМ ОПЕРЫ";
        MText.CARNEGIE_HALL = "КАРНЕГИ ХОЛЛ";
        MText.MY_CONCERT = "МОЙ КОНЦЕРТ";
        // Tickets and TICKETS are case twins of one word.
        MText.Tickets = "Билеты";
        MText.TICKETS = "БИЛЕТЫ";
        MText.CONCERT_TICKETS = "БИЛЕТЫ НА КОНЦЕРТ";
        MText.CONCERT_TICKETS_1 = "БИЛЕТЫ НА";
        MText.CONCERT_TICKETS_2 = "КОНЦЕРТ";
        // Each ticket count is a whole literal, so the noun takes the Russian form that fits the
        // number: 1 БИЛЕТ, 2 and 3 БИЛЕТА, 5 and 10 БИЛЕТОВ. Adding 4 would need БИЛЕТА, and 21
        // would need БИЛЕТ.
        MText.ONE_TICKET = "1 БИЛЕТ";
        MText.TWO_TICKETS = "2 БИЛЕТА";
        MText.THREE_TICKETS = "3 БИЛЕТА";
        MText.FIVE_TICKETS = "5 БИЛЕТОВ";
        MText.TEN_TICKETS = "10 БИЛЕТОВ";
        MText.NOT_ENOUGH_TICKET = "НЕДОСТАТОЧНО БИЛЕТОВ";
        // LIKES and LIKE_IT hold the same text. LIKE_PLUS_1 adds "+1" to it.
        MText.LIKES = "НЕДУРНО";
        MText.LIKE_PLUS_1 = "НЕДУРНО +1";
        MText.LIKE_IT = "НЕДУРНО";
        MText.EXTRA_LIKE = "ДОПОЛНИТЕЛЬНАЯ СИМПАТИЯ";
        MText.LOVE_IT = "ХОРОШО";
        MText.I_LIKE_THIS_CONCERT_VERY_MUCH = "МНЕ ОЧЕНЬ ПОНРАВИЛСЯ ЭТОТ КОНЦЕРТ !";
        MText.BEST = "ЛУЧШИЙ";
        MText.BEST_CONCERT_EVER = "САМЫЙ ЛУЧШИЙ КОНЦЕРТ !";
        MText.RECOMMEND = "РЕКОМЕНДОВАТЬ";
        // The first piece of the recommend button is an abbreviation ending in a period, so this
        // two-piece label stays short next to "КОНЦЕРТ".
        MText.RECOMMEND_CONCERT_1 = "РЕК.";
        MText.RECOMMEND_CONCERT_2 = "КОНЦЕРТ";
        MText.CONCERT_RECOMMENDED = "КОНЦЕРТ РЕКОМЕНДУЕТСЯ";
        MText.I_RECOMMEND_THIS_CONCERT = "Я РЕКОМЕНДУЮ ЭТО КОНЦЕРТ !";
        MText.I_recommend_this_concert = "Я рекомендую этот концерт !";
        MText.Recommended_concert_will_be_brought_up_to_the_top = "Рейтинг концерта будет повышен";
        MText.DOWN_VOTE = "ГОЛОСОВАТЬ ПРОТИВ";
        MText.I_DONT_RECOMMEND_THIS_CONCERT = "Я не рекомендую этот концерт в Карнеги Холл";
        MText.RE_HOST = "ПРОВЕСТИ ЗАНОВО";
        MText.CONCERT_RE_HOSTED = "КОНЦЕРТ ПРОВЕДЕН ЗАНОВО";
        MText.ERROR_LOADING_CONCERT = "ОШИБКА ЗАГРУЗКИ КОНЦЕРТА";
        MText.CANNOT_CONNECT_TO_THE_SERVER = "НЕВОЗМОЖНО ПОДКЛЮЧИТЬСЯ К СЕРВЕРУ";
        MText.PROBLEM_COMMUNICATING_WITH_THE_SERVER = "ПРОБЛЕМА ПОДКЛЮЧЕНИЯ К СЕРВЕРУ";
        // Concert-hall progress messages, each an upper-case phrase ending in three dots like the
        // other waiting texts.
        MText.ENTERING_THE_CONCERT_HALL = "ВХОДИМ В КОНЦЕРТНЫЙ ЗАЛ...";
        MText.BE_THE_MOST_FAMOUS_MAESTRO = "СТАНОВИМСЯ ВЕЛИЧАЙШИМ МАЭСТРО...";
        MText.CHECKING_WHATS_ON = "ПРОВЕРЯЕМ ДЕЛА...";
        MText.PURCHASING_CONCERT_TICKET = "ПРИОБРЕТАЕМ БИЛЕТЫ НА КОНЦЕРТ...";
        MText.ENTERING_CONCERT = "ВХОДИМ НА КОНЦЕРТ...";
        MText.HOSTING_MY_CONCERT = "ПРОВОДИМ КОНЦЕРТ...";
        MText.RE_HOSTING_THE_CONCERT = "ЗАНОВО ПРОВОДИМ КОНЦЕРТ...";
        MText.RECOMMENDING_THE_CONCERT = "РЕКОМЕНДУЕМ КОНЦЕРТ...";
        MText.CLOSING_THE_CONCERT = "ЗАВЕРШАЕМ КОНЦЕРТ...";
        MText.CHANGING_MAESTRO_NAME = "МЕНЯЕМ ИМЯ МАЭСТРО...";
        // ENTER_CONCERT and ENTER_0_CONCERT hold the same words, and the second has a line break.
        MText.ENTER_CONCERT = "ВОЙТИ НА КОНЦЕРТ";
        MText.ENTER_0_CONCERT = "ВОЙТИ НА\nКОНЦЕРТ";
        MText.LISTEN_ONLY = "ТОЛЬКО ПОСЛУШАТЬ";
        MText.ENTRY_TICKET = "ПОКАЗАТЬ БИЛЕТ";
        MText.ENTRY_TICKET_PURCHASED = "ПОКАЗАТЬ ПРИОБРЕТЕННЫЙ БИЛЕТ";
        MText.BUY_SHEET = "КУПИТЬ НОТЫ";
        MText.SHEET_PURCHASED = "НОТЫ ПРИОБРЕТЕНЫ";
        MText.ENTRY_AND_SHEET = "ВХОД И НОТЫ";
        MText.ENTRY_TICKET_AND_SHEET_PURCHASED = "ВХОДНОЙ БИЛЕТ И НОТЫ ПРИОБРЕТЕНЫ";
        MText.PLEASE_PURCHASE_THE_SHEET = "ПОЖАЛУЙСТА ПРИОБРЕТИТЕ НОТЫ";
        MText.PURCHASE_SHEET_1 = "ПРИОБРЕСТИ";
        MText.PURCHASE_SHEET_2 = "НОТЫ";
        MText.TICKET_SOLD = "БИЛЕТ ПРОДАН";
        MText.SHEET_SOLD = "НОТЫ ПРОДАНЫ";
        MText.HOST_A_CONCERT = "ПРОВЕСТИ КОНЦЕРТ";
        MText.CONGRATULATIONS_0_YOUR_CONCERT_IS_NOW_LIVE = "ПОЗДРАВЛЯЕМ !\nВАШ КОНЦЕНТ СЕЙЧАС ИДЕТ";
        MText.THIS_MUSIC_IS_TOO_SHORT_TO_HOST_A_CONCERT = "КОМПОЗИЦИЯ СЛИШКОМ КОРОТКА ДЛЯ ДАЧИ КОНЦЕРТА";
        MText.CONCERT_REMOVED = "КОНЦЕРТ ОТМЕНЕН";
        MText.This_will_delete_the_music_from_the_concert_hall_permanently = "Это навсегда удалит композицию из концертного зала";
        MText.HALL_OF_FAME = "ЗАЛ СЛАВЫ";
        MText.TOP_MAESTRO = "ВЕЛИКИЕ МАЭСТРО";
        MText.The_Most_Famous_Maestro = "ВЕЛИЧАЙШИЕ МАЭСТРО";
        MText.FAME = "СЛАВА";
        MText.MY_FAME = "МОЯ СЛАВА";
        // Update prompts. UPDATE_NOW and UPDATE_LATER are the two answers, and LATER is the bare
        // word used elsewhere.
        MText.UPDATE_AVAILABLE = "ДОСТУПНО ОБНОВЛЕНИЕ";
        MText.PLEASE_CHECK_IF_YOU_HAVE_THE_LATEST_VERSION_OF_MAESTRO = "ПОЖАЛУЙСТА ПРОВЕРЬТЕ ОБНОВЛЕНИЯ ЧТОБЫ ИМЕТЬ ПОСЛЕДНЮЮ ВЕРСИЮ МАЭСТРО";
        MText.PLEASE_UPDATE_MAESTRO = "ПОЖАЛУЙСТА ОБНОВИТЕ МАЭСТРО";
        MText.UPDATE_NOW = "ОБНОВИТЬСЯ СЕЙЧАС";
        MText.UPDATE_LATER = "ОБНОВИТЬСЯ ПОЗЖЕ";
        MText.LATER = "ПОЗЖЕ";
        MText.INSTRUMENT_SOUND_PRECHECK = "ПРЕДВАРИТЕЛЬНАЯ ПРОВЕРКА ЗВУКА ИНСТРУМЕНТОВ";
        // Screen-recording texts. The back-button hint states "twice" in the text, so a change in
        // how recording ends must be reflected here.
        MText.NOW_RECORDING = "ИДЕТ ЗАПИСЬ";
        MText.PRESS_THE_BACK_BUTTON_TWICE_TO_END_RECORDING = "ДВАЖДЫ НАЖМИТЕ КНОПКУ НАЗАД ЧТОБЫ ОКОНЧИТЬ ЗАПИСЬ";
        MText.RECORDING_CANCELLED = "ЗАПИСЬ ОТМЕНЕНА";
        MText.RECORDING_ENDED = "ЗАПИСЬ ЗАВЕРШЕНА";
        MText.RECORD = "ЗАПИСЬ";
        MText.SCREEN_ONLY = "ТОЛЬКО ЭКРАН";
        MText.WITH_AUDIO = "СО ЗВУКОМ";
        // Favourites and following texts come in add/remove pairs.
        MText.FAVOURITE = "ИЗБРАННОЕ";
        MText.ADD_TO_MY_FAVORITE_LIST = "ДОБАВИТЬ В ИЗБРАННОЕ";
        MText.REMOVE_FROM_THE_FAVORITE_LIST = "УДАЛИТЬ ИЗ ИЗБРАННОГО";
        MText.FOLLOW_COMPOSER = "ПОДПИСАТЬСЯ НА КОМПОЗИТОРА";
        MText.UNFOLLOW_COMPOSER = "ОТПИСАТЬСЯ ОТ КОМПОЗИТОРА";
        MText.FOLLOWING_COMPOSERS = "ОТСЛЕЖИВАЕМЫЕ КОМПОЗИТОРЫ";
        // Sharing-failure texts. The suggested apps and services are named inside the literal.
        MText.SELECTED_APPLICATION_DO_NOT_SUPPORT_SENDING_THIS_FILE = "ВЫБРАННОЕ ПРИЛОЖЕНИЕ НЕ ПОДДЕРЖИВАЕТ ОТПРАВКУ ТАКИХ ФАЙЛОВ";
        MText.TRY_GMAIL_OR_GOOGLE_DRIVE = "ПОПРОБУЙТЕ ИСПОЛЬЗОВАТЬ GMAIL ИЛИ GOOGLE DRIVE";
        MText.PREPARING_PREVIEW = "ПОДГОТОВКА ПРЕДПРОСМОТРА...";
        // The editor's-choice texts are sentence case, unlike most surrounding messages. They form
        // one short dialog with two answer buttons at the end.
        MText.Editors_Choice = "Выбор редакции";
        MText.This_music_is_such_a_masterpiece = "Это шедевр !";
        MText.We_would_like_to_upload_it_on_our_YouTube_channel = "Мы бы хотели загрузить это на наш YouTube канал";
        MText.What_do_you_think = "Что скажете ?";
        MText.I_dont_want_it_to_be_uploaded = "Я не хочу чтобы это было загруженно";
        MText.Upload_it_on_YouTube = "Я хочу чтобы это было загруженно";
        // The 30 is part of the text, like the 10 in GET_TEN_TICKETS. If the amount granted
        // changes in other code, this literal must be edited to match.
        MText.GET_THIRTY_TICKETS = "ПОЛУЧИТЕ 30 БИЛЕТОВ";
    }

}
